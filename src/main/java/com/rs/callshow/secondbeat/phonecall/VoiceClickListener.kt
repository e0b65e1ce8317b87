/*
 * Toggles video sound on the host screen after a network check. The stored isNoVoice flag decides
 * the direction, and the player volume, the voice icon and the flag switch together.
 */
package com.rs.callshow.secondbeat.phonecall

import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.rs.callshow.secondbeat.R
import com.rs.callshow.secondbeat.util.MmkvUtil
import com.rs.callshow.secondbeat.util.isInternetAvailable
import com.rs.callshow.secondbeat.view.MyVideoPlayer

internal class VoiceClickListener(private val host: VideoListMPActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        if (!isInternetAvailable()) {
            Toast.makeText(host, "网络连接异常！", Toast.LENGTH_LONG).show()
            return
        }
        host.runWithPermission{
            try {
                // A true flag means sound is off now, so this branch turns it back on and clears
                // the flag.
                if (MmkvUtil.getBoolean("isNoVoice")) {
                    MyVideoPlayer.setVolume(1)
                    host.findViewById<ImageView>(R.id.iv_voice).setImageResource(R.mipmap.ic_voice_on)
                    MmkvUtil.set("isNoVoice", false)
                } else {
                    MyVideoPlayer.setVolume(0)
                    host.findViewById<ImageView>(R.id.iv_voice).setImageResource(R.mipmap.ic_voice_off)

                    MmkvUtil.set("isNoVoice", true)
                }
            } catch (e: Exception) {

            }
        }

    }

}
