package com.rs.callshow.secondbeat.ui.web

import android.content.Context
import android.content.Intent
import com.rs.callshow.secondbeat.util.MmkvUtil

object WebHelper {
    /** Opens the page whose address the splash stored under key, titled title. */
    fun showWeb1(context: Context?, key: String, title: String) {
        // A null context opens nothing. A missing key passes an empty url.
        context?.startActivity(Intent(context, WebMPActivity::class.java).putExtra("title", title).putExtra("url", MmkvUtil.getString(key)))
    }
}
