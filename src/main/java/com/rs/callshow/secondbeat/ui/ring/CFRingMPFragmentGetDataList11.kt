package com.rs.callshow.secondbeat.ui.ring

//空回调
object CFRingMPFragmentGetDataList11 : Function0<Unit> {
    /**
     * Does nothing when invoked, for places that require a no-argument callback.
     */
    override fun invoke() {
    }
}
