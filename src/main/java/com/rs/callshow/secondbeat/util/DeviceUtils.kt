/*
 * Reports the phone maker's name exactly as Build gives it.
 */
package com.rs.callshow.secondbeat.util

import android.os.Build

object DeviceUtils {
    fun getManufacturer(): String = Build.MANUFACTURER
}
