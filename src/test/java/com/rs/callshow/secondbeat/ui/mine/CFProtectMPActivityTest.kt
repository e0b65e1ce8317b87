/*
 * Checks the protection rows in CFProtectMPActivity. On a plain device there are 4 rows, with
 * pro_sp and pro_nitifa hidden; the two manufacturer values set through ShadowBuild show 6 rows.
 * The notification row's text follows both the "Notifa" channel's importance and whether the app's
 * notifications are enabled. Tapping the wallpaper row and denying the permission request shows
 * WallPagerMPDialog.
 */
package com.rs.callshow.secondbeat.ui.mine

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.rs.callshow.secondbeat.R
import com.rs.callshow.secondbeat.dilog.WallPagerMPDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class CFProtectMPActivityTest {
    /**
     * Each call builds a fresh activity, so it reads the current channel and device state.
     */
    private fun open() = Robolectric.buildActivity(CFProtectMPActivity::class.java).setup()

    private fun CFProtectMPActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Creates the "Notifa" channel with the given importance.
     */
    private fun notifa(importance: Int) = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        .createNotificationChannel(NotificationChannel("Notifa", "Notifa", importance))

    @Test
    fun plainDeviceShowsFourRowsAndTheNotificationState() {
        notifa(NotificationManager.IMPORTANCE_DEFAULT)
        val activity = open().get()
        assertEquals("4", activity.text(R.id.tv_num))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pro_sp).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pro_nitifa).visibility)
        assertEquals("已修复", activity.text(R.id.tv_safe_nit))
        // The channel is deleted first so that it is created anew with IMPORTANCE_NONE.
        RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java).deleteNotificationChannel("Notifa")
        notifa(NotificationManager.IMPORTANCE_NONE)
        assertEquals("去修复", open().get().text(R.id.tv_safe_nit))
        // The channel importance is back to default, but app notifications are turned off, so the
        // row must still say "去修复".
        notifa(NotificationManager.IMPORTANCE_DEFAULT)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        assertEquals("去修复", open().get().text(R.id.tv_safe_nit))
    }

    @Test
    fun xiaomiAndVivoShowSixRows() {
        for (maker in listOf("Xiaomi", "vivo")) {
            // Each manufacturer value gets its own freshly built activity.
            ShadowBuild.setManufacturer(maker)
            val activity = open().get()
            assertEquals("6", activity.text(R.id.tv_num))
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.pro_sp).visibility)
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.pro_nitifa).visibility)
            assertTrue(activity.text(R.id.tv_ht).isNotEmpty() && activity.text(R.id.tv_sp).isNotEmpty())
        }
    }

    @Test
    fun wallpaperDenialShowsTheDialog() {
        val activity = open().get()
        activity.findViewById<View>(R.id.pro_bz).performClick()
        val req = shadowOf(activity).lastRequestedPermission
        // The answer carries a single denial, matching one requested permission.
        activity.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, IntArray(1) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is WallPagerMPDialog)
    }
}
