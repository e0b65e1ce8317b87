package com.rs.callshow.secondbeat

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import contentapi.ContentServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the content stand-in at the app's api_base_url and drives the main looper for tests. */
object TestSupport {
    fun startServer(): ContentServer =
        ContentServer.start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).port)

    /** Answers the activity's pending permission request as Android's permission screen does. */
    fun answerPermissions(activity: Activity, granted: Boolean) {
        // The permission request shows up as an activity started for a result, and its extras
        // carry the names asked for.
        val asked = shadowOf(activity).nextStartedActivityForResult.intent
        val names = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        val answer = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { answer }))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until cond holds (network answers arrive on other threads). */
    fun waitFor(timeoutMs: Long = 5000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Idling before the check lets posted callbacks run first; if cond already holds, the
            // call returns without sleeping.
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            Thread.sleep(10)
        }
    }
}
