package com.rs.callshow.secondbeat.util

import android.app.Activity
import android.view.View

object StatusBarUtil {
    /** Pads the view's top by the status bar's height, so a top bar clears the status bar. */
    @JvmStatic
    fun setPaddingSmart(activity: Activity, view: View) {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        // If the system dimen is missing, the height is 0 and the padding stays as it was.
        val height = if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
        // This adds to the current top padding, so calling it twice pads the view twice.
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }

    /** Dark status-bar icons on a light page when dark is true. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun darkMode(activity: Activity, dark: Boolean) {
        val decor = activity.window.decorView
        decor.systemUiVisibility = if (dark) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Only the light-status-bar bit is cleared; the other flags are kept.
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
