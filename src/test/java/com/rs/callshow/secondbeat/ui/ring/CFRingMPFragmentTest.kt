/*
 * Robolectric tests of the ring fragment against the local content server. setUp starts the
 * server, attaches a fresh CFRingMPFragment to a plain FragmentActivity and waits until the
 * columns and three hot-word views have loaded, and tearDown stops the server. The tests click
 * real views (set buttons, hot words, the search button, list rows) and then check adapter data,
 * view visibility, the playing flags, the default ringtone and the latest dialog.
 */
package com.rs.callshow.secondbeat.ui.ring

import android.Manifest
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.rs.callshow.secondbeat.R
import com.rs.callshow.secondbeat.TestSupport
import com.rs.callshow.secondbeat.dilog.PermissionMPWarningDialog
import com.rs.callshow.secondbeat.dilog.ToMPShowDialog
import contentapi.ContentServer
import kotlinx.android.synthetic.main.fragment_cf_ring.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CFRingMPFragmentTest {
    private lateinit var server: ContentServer
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: FragmentActivity
    /**
     * JUnit builds a new test instance for each test, so each test gets its own fragment.
     */
    private val fragment = CFRingMPFragment()

    @Before
    fun setUp() {
        server = TestSupport.startServer()
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its view and the synthetic view
        // accessors exist before the wait below reads them.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        TestSupport.waitFor { fragment.columnList.isNotEmpty() && fragment.fl_jishenyiqu.childCount == 3 }
    }

    @After
    fun tearDown() = server.stop()

    private fun row(list: RecyclerView, position: Int): View {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so the list
        // is first measured and laid out at exactly 480 by 800; the !! fails if the position lies
        // outside the rows that fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun columnsAndRingsShowAndSetButtonSetsTheRingtone() {
        shadowOf(app).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS
        )
        assertEquals(listOf("热歌", "DJ"), fragment.columnMPSubAdapter!!.data.map { it.name })
        assertTrue(fragment.columnMPSubAdapter!!.data[0].selected)
        // 20 is one full page at ContentServer.page's default size.
        assertEquals(20, fragment.columnMPListAdapter!!.data.size)

        row(fragment.rcv_ring, 0).findViewById<View>(R.id.tv_set).performClick()
        (ShadowDialog.getLatestDialog() as ToMPShowDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val file = File(app.filesDir, "ring/r300101.mp3")
        // The click does not set the default ringtone by itself, so the test waits for a default
        // URI before comparing it.
        TestSupport.waitFor { RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE) != null }
        assertEquals(Uri.fromFile(file), RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE))
        // A served mp3 is 256 to 511 bytes from ContentServer.noise, so any non-empty file shows
        // that the body was written.
        assertTrue(file.length() > 0)
    }

    @Test
    fun hotWordSearchShowsResultsAndAnUnknownWordShowsNone() {
        fragment.fl_jishenyiqu.getChildAt(0).findViewById<TextView>(R.id.tv_ems).performClick()
        TestSupport.waitFor { fragment.searchMPAdapter!!.data.size == 4 }
        assertEquals("告白", fragment.et_search.text.toString())
        assertEquals(View.VISIBLE, fragment.re_ring_sslb.visibility)

        fragment.et_search.setText("没有这首")
        fragment.tv_search.performClick()
        // ContentServer answers a search with no hits with "data":null, and here that leads to the
        // wss message.
        TestSupport.waitFor { fragment.wss.visibility == View.VISIBLE }
        assertEquals("未搜索到没有这首铃声", fragment.wss.text.toString())
        assertEquals(View.GONE, fragment.re_ring_sslb.visibility)
    }

    @Test
    fun tapOnThePlayingRingPausesIt() {
        // Every data source gets a 1000 ms duration and no preparation delay, so the
        // ShadowMediaPlayer can prepare and play it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        row(fragment.rcv_ring, 0).performClick()
        TestSupport.waitFor { fragment.isPlaying }
        assertTrue(fragment.columnList[0].playing)
        row(fragment.rcv_ring, 0).performClick()
        assertFalse(fragment.isPlaying)
        assertTrue(fragment.columnList.none { it.playing })
    }

    @Test
    fun tapOnAColumnRowAfterASearchResultPlaysTheRow() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        row(fragment.rcv_ring, 0).performClick()
        fragment.fl_jishenyiqu.getChildAt(0).findViewById<TextView>(R.id.tv_ems).performClick()
        TestSupport.waitFor { fragment.searchMPAdapter!!.data.size == 4 }
        row(fragment.re_ring_sslb, 0).performClick()
        TestSupport.waitFor { fragment.isPlaying }
        row(fragment.rcv_ring, 0).performClick()
        TestSupport.waitFor { fragment.isPlaying }
        assertTrue(fragment.columnList[0].playing)
    }

    @Test
    fun deniedPermissionShowsTheWarning() {
        row(fragment.rcv_ring, 0).findViewById<View>(R.id.tv_set).performClick()
        val req = shadowOf(activity).lastRequestedPermission
        // Feeds a denial for each requested permission back to the activity, then idles the main
        // looper so that posted work can show the dialog.
        activity.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, IntArray(req.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is PermissionMPWarningDialog)
    }
}
