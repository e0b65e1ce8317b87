/*
 * On a dialog click, builds a preloading LuckSource for the fragment's activity and an id looked
 * up through YSky, then loads it with ToRingLoadCallback so that closing continues the ring
 * request.
 */
package com.rs.callshow.secondbeat.ui.ring

import com.talrevo.base.YSky
import com.talrevo.luck.na_and_vi.LuckSource
import com.rs.callshow.secondbeat.dilog.ToMPShowDialog

class ToRingClickListener(val fragment: CFRingMPFragment) : ToMPShowDialog.Linstener {
    override fun onClick() {
        LuckSource.Builder(
            fragment.activity!!,
            YSky.findXBeanByPositionId(YSky.decode(YSky.XT_FULLVIDEO))
        )
            .setPreload(true)
            .setYResultCallBack(ToRingLoadCallback(this))
            .builder().load()
    }
}
