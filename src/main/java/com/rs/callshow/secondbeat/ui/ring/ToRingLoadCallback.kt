/*
 * Callback that ignores success and, on close, calls toRequestRing on the fragment held by its
 * click listener.
 */
package com.rs.callshow.secondbeat.ui.ring

import com.talrevo.luck.listener.YResultCallBack

class ToRingLoadCallback(val clickListener: ToRingClickListener) : YResultCallBack {
    override fun onSuccess() {

    }


    override fun onClose() {
        clickListener.fragment.toRequestRing()
    }
}
