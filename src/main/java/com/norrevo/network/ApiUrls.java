package com.norrevo.network;

public interface ApiUrls {

    String BASE_URL = "http://203.0.113.10/api/";
    String IMAGE_URL = BASE_URL + "img/";
    String DOWNLOAD_URL = BASE_URL + "download/";
    String PROTOCOL_URL = BASE_URL + "guard/agreement/protocol.htm";
}
