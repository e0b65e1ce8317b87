/*
 * Binds each ring column's name to item_mp_column_sub, accent-coloured when its selected flag is
 * true and dark grey otherwise. The flag is only read here, so moving the highlight means changing
 * the items and refreshing the adapter.
 */
package com.rs.callshow.secondbeat.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rs.callshow.secondbeat.R
import com.rs.callshow.secondbeat.model.ColumnSutBean

/** The ring column tabs; the selected one is drawn in the accent colour. */
class ColumnMPSubAdapter : BaseQuickAdapter<ColumnSutBean.Data.Col, BaseViewHolder>(R.layout.item_mp_column_sub) {
    override fun convert(holder: BaseViewHolder, item: ColumnSutBean.Data.Col) {
        holder.setText(R.id.tv_name, item.name)
            .setTextColor(R.id.tv_name, if (item.selected) context.getColor(R.color.colorAccent) else Color.DKGRAY)
    }
}
