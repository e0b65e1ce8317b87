package com.rs.callshow.secondbeat.dilog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Reports the outcome of setting a call show or a ringtone; its button calls the listener. */
class SetMPTingShowDialog(context: Context, message: String, listener: Linstener) : AlertDialog(context) {
    interface Linstener {
        fun onClick()
    }

    init {
        setMessage(message)
        // There is only the positive button, so closing the dialog any other way never calls the
        // listener.
        setButton(BUTTON_POSITIVE, "确定") { _, _ -> listener.onClick() }
    }
}
