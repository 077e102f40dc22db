/*
 * Gson model of the response envelope; success, message and data map to capitalized JSON keys.
 */
package com.norrevo.network;

import com.google.gson.annotations.SerializedName;

public class RxHttpResponse<E> {
    @SerializedName("IsSuccess")
    public boolean success;
    @SerializedName("Message")
    public String message;
    @SerializedName("Data")
    public E data;
    public int code;
}
