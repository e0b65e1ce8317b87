package com.rs.callshow.secondbeat.ui.splash

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** Explains a permission while the system asks for it: "0" the phone state, "1" storage. */
class PermissionDialog(activity: Activity, type: String) : AlertDialog(activity) {
    init {
        setTitle("权限说明")
        // Any type other than "0" gets the storage text.
        setMessage(
            if (type == "0") "读取电话状态权限：用于在来电时展示您设置的来电秀"
            else "存储权限：用于保存视频和铃声，设置来电秀和铃声"
        )
    }
}
