/*
 * Reports whether the active network is connected, using the deprecated NetworkInfo API. No active
 * network gives false.
 */
package com.rs.callshow.secondbeat.util

import android.content.Context
import android.net.ConnectivityManager
import com.rs.callshow.secondbeat.app.MyMPApplication

@Suppress("DEPRECATION")
fun isInternetAvailable(): Boolean {
    val manager = MyMPApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return manager.activeNetworkInfo?.isConnected == true
}
