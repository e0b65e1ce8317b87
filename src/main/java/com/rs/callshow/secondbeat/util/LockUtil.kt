package com.rs.callshow.secondbeat.util

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Process
import android.provider.Settings

/** Usage-access checks. */
object LockUtil {
    /** Whether the system has the usage-access settings page. */
    fun isNoOption(context: Context?) = context!!.packageManager
        .queryIntentActivities(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()

    /** Whether this app has usage access. */
    fun isStatAccessPermissionSet(context: Context?) = (context!!.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
        .checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName) == AppOpsManager.MODE_ALLOWED
}
