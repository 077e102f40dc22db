/*
 * Thin wrappers over android.util.Log that write debug, error and warning messages under one fixed
 * tag, plus a debug call that takes the caller's tag.
 */
package com.calnorel.jianwei.util

/**
 * 日志工具类
 */
object LogUtils {

    const val TAG = "com.calnorel.jianwei"


    fun debug(message: String){
        android.util.Log.d(TAG, message)
    }

    fun error(message: String){
        android.util.Log.e(TAG, message)
    }

    fun w(message: String){
        android.util.Log.w(TAG, message)
    }

    fun d(tag: String, message: String){
        android.util.Log.d(tag, message)
    }

}
