/*
 * Click handler for the video action. With no network it shows a toast and stops. Otherwise,
 * inside the host's runWithPermission block, it logs an analytics event, records the click flag
 * and opens the video.
 */
package com.rs.callshow.secondbeat.phonecall

import android.widget.Toast
import com.rs.callshow.secondbeat.util.MmkvUtil
import com.rs.callshow.secondbeat.util.RxUtils
import com.rs.callshow.secondbeat.util.isInternetAvailable
import com.umeng.analytics.MobclickAgent

internal class VideoClickListener(private val helper: VideoListMPActivity.VideoClickHelper)
    : RxUtils.OnEvent {
    override fun onEventClick() {
        if (!isInternetAvailable()) {
            Toast.makeText(helper.host, "网络连接异常！", Toast.LENGTH_LONG).show()
            return
        }
        helper.host.runWithPermission {
            MobclickAgent.onEvent(helper.host, "yl")
            MmkvUtil.set("VideoClick", true)
            helper.host.openVideo()
        }
    }
}
