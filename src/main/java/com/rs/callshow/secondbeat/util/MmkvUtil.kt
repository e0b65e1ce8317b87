/*
 * Stores typed values under string keys in one private SharedPreferences file, writing them
 * asynchronously with apply. A missing key reads as false, 0 or an empty string.
 */
package com.rs.callshow.secondbeat.util

import android.content.Context
import android.content.SharedPreferences
import com.rs.callshow.secondbeat.app.MyMPApplication

/**
 * The app's key-value store. MMKV's native library can't load on every host, so the values live
 * in SharedPreferences.
 */
object MmkvUtil {
    /**
     * Looked up again on every access, so the application context must exist before the first
     * call.
     */
    private val prefs: SharedPreferences
        get() = MyMPApplication.getContext().getSharedPreferences("mmkv", Context.MODE_PRIVATE)

    @JvmStatic
    fun set(key: String, value: Any?) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            // Setting null deletes the key, so later reads return the default.
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    @JvmStatic
    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    @JvmStatic
    fun getLong(key: String): Long = prefs.getLong(key, 0L)

    @JvmStatic
    fun getString(key: String): String = prefs.getString(key, "") ?: ""
}
