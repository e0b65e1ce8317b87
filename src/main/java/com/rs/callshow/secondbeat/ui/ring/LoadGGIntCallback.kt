/*
 * Result callback that ignores success and runs the optional then action only when closed.
 */
package com.rs.callshow.secondbeat.ui.ring

import com.talrevo.luck.listener.YResultCallBack

internal class LoadGGIntCallback(private val then: (() -> Unit)?) : YResultCallBack {


    override fun onSuccess() {

    }

    override fun onClose() {
        then?.invoke()
    }
}
