/*
 * Forwards a tapped column list item to the fragment: stores it as mAudioBean, then runs the
 * fragment's permission check.
 */
package com.rs.callshow.secondbeat.ui.ring

import com.rs.callshow.secondbeat.adapter.ColumnMPListAdapter
import com.rs.callshow.secondbeat.model.ColumnListBean

class ColumnListBeanListener(private val parent: ColumnListLoader) :
    ColumnMPListAdapter.Linstener {
    override fun onClick(bean: ColumnListBean.Data) {
        parent.fragment.mAudioBean = bean
        parent.fragment.checkAndRequestPermission()
    }
}
