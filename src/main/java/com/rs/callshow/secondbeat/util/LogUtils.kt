/*
 * Writes debug and error messages to Logcat under one shared tag.
 */
package com.rs.callshow.secondbeat.util

import android.util.Log

object LogUtils {
    private const val TAG = "callshow"

    @JvmStatic
    fun d(msg: String) {
        Log.d(TAG, msg)
    }

    @JvmStatic
    fun e(msg: String) {
        Log.e(TAG, msg)
    }
}
