/*
 * Handles a storage permission result for the video list screen, all inside the host's
 * runWithPermission block. When permission is granted, the host's page type picks between setting
 * a ringtone and opening the local video list for a result. When it is denied, a warning dialog is
 * shown.
 */
package com.rs.callshow.secondbeat.phonecall

import android.content.Intent
import com.rs.callshow.secondbeat.dilog.PermissionMPWarningDialog
import io.reactivex.functions.Consumer
import u7ac8u7229.u7ac8u77e1u8836u9b1au9c45.u8836u9c45u9f15.PermissionResult

internal class StoragePermissionConsumer(private val host: VideoListMPActivity) : Consumer<PermissionResult> {
    override fun accept(result: PermissionResult) {
        host.runWithPermission {
            if (result.granted) {
                // Any other page type does nothing, even when permission is granted.
                when (host.pageType) {
                    "call","ring" -> {
                        host.setRingtone()
                    }
                    "video" -> {
                        val intent = Intent(host, LocalVideoListMPActivity::class.java)
                        host.startActivityForResult(intent, host.requestCode)
                    }
                }
            }else{
                PermissionMPWarningDialog(host).show()
            }
        }
    }
}
