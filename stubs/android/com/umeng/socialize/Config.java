// Stand-in for the Umeng share SDK (com.umeng.socialize), which is not served. It shares nothing to the outside.
package com.umeng.socialize;

public class Config {
    public static boolean DEBUG = false;
}
