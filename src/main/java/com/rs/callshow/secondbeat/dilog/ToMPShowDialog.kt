package com.rs.callshow.secondbeat.dilog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Asks before a ring is set as the ringtone; 确定 calls the listener. */
class ToMPShowDialog(context: Context, listener: Linstener) : AlertDialog(context) {
    interface Linstener {
        fun onClick()
    }

    init {
        setMessage("观看视频后即可设置为铃声")
        // Only 确定 calls the listener; 取消 or a dismissal just closes.
        setButton(BUTTON_POSITIVE, "确定") { _, _ -> listener.onClick() }
        setButton(BUTTON_NEGATIVE, "取消") { _, _ -> }
    }
}
