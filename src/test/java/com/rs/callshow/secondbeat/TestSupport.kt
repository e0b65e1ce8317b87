package com.rs.callshow.secondbeat

import android.net.Uri
import android.os.Looper
import contentapi.ContentServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the content stand-in at the app's api_base_url and drives the main looper for tests. */
object TestSupport {
    fun startServer(): ContentServer =
        ContentServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).port)

    /** Runs the main looper until cond holds (network answers arrive on other threads). */
    fun waitFor(timeoutMs: Long = 5000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(10)
        }
    }
}
