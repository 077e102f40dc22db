package com.norrevo.network;

public class RxHttpResponse<E> {
    @com.b.b.a.c_2(a = "IsSuccess")
    public boolean success;
    @com.b.b.a.c_2(a = "Message")
    public String message;
    @com.b.b.a.c_2(a = "Data")
    public E data;
    public int code;
}
