/*
 * Binds ring items to rows of item_mp_ring. convert colours each title by the item's playing flag
 * and wires tv_set to one shared listener, registered through setSetListener; until one is set, a
 * tap on tv_set does nothing.
 */
package com.rs.callshow.secondbeat.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rs.callshow.secondbeat.R
import com.rs.callshow.secondbeat.model.ColumnListBean

/** A list of rings: the playing one in the accent colour, each with a set-as-ringtone button. */
open class ColumnMPListAdapter : BaseQuickAdapter<ColumnListBean.Data, BaseViewHolder>(R.layout.item_mp_ring) {
    interface Linstener {
        fun onClick(bean: ColumnListBean.Data)
    }

    private var setListener: Linstener? = null

    fun setSetListener(listener: Linstener) {
        setListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ColumnListBean.Data) {
        holder.setText(R.id.tv_title, item.title)
            .setTextColor(R.id.tv_title, if (item.playing) context.getColor(R.color.colorAccent) else Color.DKGRAY)
        // Setting the listener on every bind replaces the one left by the row's previous item, so
        // a tap reports the item now shown.
        holder.getView<View>(R.id.tv_set).setOnClickListener { setListener?.onClick(item) }
    }
}
