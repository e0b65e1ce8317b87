package com.rs.callshow.secondbeat.util

import android.os.SystemClock
import android.view.View

object RxUtils {
    private const val WINDOW_MS = 1000L

    interface OnEvent {
        fun onEventClick()
    }

    /** Runs onEvent on a tap, dropping a repeat tap that comes within a second. */
    @JvmStatic
    fun doubleClick(view: View, onEvent: OnEvent) {
        // Starting one window back lets the first tap through even while elapsedRealtime is still
        // under 1000.
        var last = -WINDOW_MS
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - last >= WINDOW_MS) {
                last = now
                onEvent.onEventClick()
            }
        }
    }
}
