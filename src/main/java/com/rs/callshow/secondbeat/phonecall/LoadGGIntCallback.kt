/*
 * Callback that runs the optional lambda only on close; success does nothing.
 */
package com.rs.callshow.secondbeat.phonecall

import com.talrevo.luck.listener.YResultCallBack

internal class LoadGGIntCallback(private val callback: (() -> Unit)?) : YResultCallBack {
    override fun onSuccess() {

    }

    override fun onClose() {
        callback?.invoke()
    }
}
