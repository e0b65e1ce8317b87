/*
 * Attaches a plain click listener to a view, with no filtering of repeated taps.
 */
package com.rs.callshow.secondbeat.util

import android.view.View

object ClickUtils {
    @JvmStatic
    fun bind(view: View, listener: View.OnClickListener) {
        view.setOnClickListener(listener)
    }
}
