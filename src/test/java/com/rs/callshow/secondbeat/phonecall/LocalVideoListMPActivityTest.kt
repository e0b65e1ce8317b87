/*
 * Checks that choosing a video from the device list makes it the call show. FakeMedia stands in
 * for the MediaStore provider and returns one row, and the activity lists that row in rcv_local.
 * Tapping position 0 is expected to store the row's DATA path, empty the online id, set RESULT_OK
 * and finish the activity.
 */
package com.rs.callshow.secondbeat.phonecall

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.rs.callshow.secondbeat.R
import com.rs.callshow.secondbeat.util.MmkvUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocalVideoListMPActivityTest {
    /**
     * Only query returns data: a single-column cursor with one row. Every other operation returns
     * null or 0, because the test never writes media.
     */
    class FakeMedia : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(MediaStore.Video.Media.DATA)).apply { addRow(arrayOf("/sdcard/DCIM/clip.mp4")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    @Test
    fun pickStoresVideoAsCallShow() {
        // Registering under MediaStore.AUTHORITY sends the activity's media queries to FakeMedia
        // instead of a real store.
        Robolectric.setupContentProvider(FakeMedia::class.java, MediaStore.AUTHORITY)
        // An online id is set first so the test can show that picking a local file clears it.
        MmkvUtil.set("callShowId", "100101")
        val activity = Robolectric.buildActivity(LocalVideoListMPActivity::class.java).setup().get()
        // Runs the queued work that fills the list; without it the holder at position 0 can be
        // null and the !! throws.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<RecyclerView>(R.id.rcv_local).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("/sdcard/DCIM/clip.mp4", MmkvUtil.getString("callShowPath"))
        assertEquals("", MmkvUtil.getString("callShowId"))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
