/*
 * Keeps boolean flags in a private SharedPreferences file named "sp" through one shared instance.
 * Missing flags read as false.
 */
package com.rs.callshow.secondbeat.util

import android.content.Context
import com.rs.callshow.secondbeat.app.MyMPApplication

/** The app's flags ("pre", "push") in SharedPreferences. */
class SPUtils private constructor() {
    /**
     * Resolved on each call, so the application context must already be available.
     */
    private val prefs get() = MyMPApplication.getContext().getSharedPreferences("sp", Context.MODE_PRIVATE)

    fun put(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun getBoolean(key: String) = prefs.getBoolean(key, false)

    companion object {
        private val instance = SPUtils()

        @JvmStatic
        fun getInstance() = instance
    }
}
