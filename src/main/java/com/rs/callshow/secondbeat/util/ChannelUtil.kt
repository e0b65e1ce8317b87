package com.rs.callshow.secondbeat.util

import android.content.Context
import android.content.pm.PackageManager

object ChannelUtil {
    /** The build's channel, from the manifest's CHANNEL meta-data. */
    @JvmStatic
    fun getChannel(context: Context): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("CHANNEL") ?: "default"
}
