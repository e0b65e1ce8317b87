/*
 * Opens VideoListMPActivity the same way the app does: through VideoListMPActivity.start from a
 * plain host activity, with a one-item list, then replaying the intent that start issued.
 * Permissions are granted per test through the application shadow before the page is built. The
 * tests cover downloading from the local content server and storing the result as the call show,
 * the mute toggle, and the warning dialog shown when storage is denied.
 */
package com.rs.callshow.secondbeat.phonecall

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import android.os.Looper
import com.rs.callshow.secondbeat.R
import com.rs.callshow.secondbeat.TestSupport
import com.rs.callshow.secondbeat.dilog.PermissionMPWarningDialog
import com.rs.callshow.secondbeat.dilog.SetMPTingShowDialog
import com.rs.callshow.secondbeat.model.VideoListBean
import com.rs.callshow.secondbeat.util.MmkvUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoListMPActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Only the named permissions are granted; the shadow reports every other permission as denied.
     */
    private fun open(vararg granted: String): VideoListMPActivity {
        shadowOf(app).grantPermissions(*granted)
        val base = app.getString(R.string.api_base_url)
        // The video URL is built from api_base_url, so the download reaches the content server
        // that TestSupport starts.
        val list = listOf(VideoListBean.DataDTO().apply { id = "100101"; title = "热门视频1"; url = base + "media/v100101.mp4" })
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        VideoListMPActivity.start(host, list, 0, "1001", 0)
        // nextStartedActivity is the intent that start() launched from the host.
        return Robolectric.buildActivity(VideoListMPActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun callStoresDownloadedVideoAsCallShow() {
        // The server is stopped in finally, so a failed assertion does not leave the port bound
        // for later tests.
        val server = TestSupport.startServer()
        try {
            val page = open(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            page.findViewById<View>(R.id.tv_call).performClick()
            // The download answers on another thread, so waitFor keeps idling the looper until the
            // SetMPTingShowDialog appears.
            TestSupport.waitFor { ShadowDialog.getLatestDialog() is SetMPTingShowDialog }
            // A non-empty file at the stored path shows that the downloaded bytes were written.
            assertTrue(File(MmkvUtil.getString("callShowPath")).length() > 0)
            assertEquals("100101", MmkvUtil.getString("callShowId"))
        } finally {
            server.stop()
        }
    }

    @Test
    fun muteToggleFlipsFlagAndIcon() {
        // Only READ_PHONE_STATE is granted; the toggle is expected to work without storage
        // permission.
        val voice = open(Manifest.permission.READ_PHONE_STATE).findViewById<ImageView>(R.id.iv_voice)
        voice.performClick()
        assertTrue(MmkvUtil.getBoolean("isNoVoice"))
        // createdFromResId shows which resource the icon was last set from.
        assertEquals(R.mipmap.ic_voice_off, shadowOf(voice.drawable).createdFromResId)
    }

    @Test
    fun deniedStorageShowsWarning() {
        val page = open(Manifest.permission.READ_PHONE_STATE)
        page.findViewById<View>(R.id.tv_ring).performClick()
        // The test reads the request that tv_ring made and answers it directly, marking every
        // requested permission as denied.
        val req = shadowOf(page).lastRequestedPermission
        page.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, IntArray(req.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is PermissionMPWarningDialog)
    }
}
