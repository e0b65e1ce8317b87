/*
 * Shows the user's stored call-show video, or leaves the layout's "none" notice visible when no
 * video path has been stored.
 */
package com.rs.callshow.secondbeat.ui.mine

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.rs.callshow.secondbeat.R
import com.rs.callshow.secondbeat.util.MmkvUtil
import com.rs.callshow.secondbeat.view.MyVideoPlayer

/** My call show: plays the stored call-show video, or says that none is set. */
class CFCallHistoryMPActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_history)
        val path = MmkvUtil.getString("callShowPath")
        // MmkvUtil.getString returns an empty string for a missing key, so an empty path means no
        // call show is set.
        if (path.isNotEmpty()) {
            findViewById<MyVideoPlayer>(R.id.video_player).play(path)
            findViewById<View>(R.id.tv_none).visibility = View.GONE
        }
    }
}
