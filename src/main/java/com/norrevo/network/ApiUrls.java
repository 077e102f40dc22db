package com.norrevo.network;

public interface ApiUrls {

    // The system property "jianwei.host" points the app at another server (e.g. the backend
    // replacement in stubs/server); the given address stays the default.
    String HOST = System.getProperty("jianwei.host", "http://203.0.113.10");
    /**
     * Every URL below is built from HOST, so the property moves all of them together.
     */
    String BASE_URL = HOST + "/api/";
    String ABOUT_URL = HOST + "/Stone/AboutUs";
    String SHARE_URL = HOST + "/Stone/";
    String IMAGE_URL = BASE_URL + "img/";
    String DOWNLOAD_URL = BASE_URL + "download/";
    String PROTOCOL_URL = BASE_URL + "guard/agreement/protocol.htm";
}
