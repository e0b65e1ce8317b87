package com.rs.callshow.secondbeat.dilog

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** Tells the user that the wallpaper can't be set without the storage permission. */
class WallPagerMPDialog(activity: Activity) : AlertDialog(activity) {
    init {
        setTitle("壁纸设置")
        setMessage("需要存储权限才能设置壁纸，请在设置中开启")
        // Information only: the button closes the dialog and opens no settings page.
        setButton(BUTTON_POSITIVE, "知道了") { _, _ -> }
    }
}
