/*
 * Holds the log tag that RxHttpCallback writes network messages under.
 */
package com.norrevo.network;

public class NetworkConstants {

    public static final String TAG = "RxRetrofitClient";
}
