package com.rs.callshow.secondbeat.dilog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AlertDialog

/** Tells the user that a permission was denied and offers the app's settings page. */
class PermissionMPWarningDialog(activity: Activity) : AlertDialog(activity) {
    init {
        setTitle("权限提示")
        setMessage("未获得所需权限，该功能无法使用，请在设置中开启权限")
        // The "package:" URI selects this app's own details page in system settings, where
        // permissions can be granted.
        setButton(BUTTON_POSITIVE, "去设置") { _, _ ->
            activity.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
            )
        }
        // An empty handler: the dialog just closes.
        setButton(BUTTON_NEGATIVE, "取消") { _, _ -> }
    }
}
