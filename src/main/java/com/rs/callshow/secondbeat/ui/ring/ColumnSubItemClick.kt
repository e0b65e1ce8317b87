/*
 * Handles a tap on a column: it marks only the tapped column selected, redraws the strip, and
 * reloads that column's rings from the first page.
 */
package com.rs.callshow.secondbeat.ui.ring

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import kotlinx.android.synthetic.main.fragment_cf_ring.*

/** A column tap: selects it and reloads its rings from page 0. */
class ColumnSubItemClick(private val parent: ColumnSubLoader) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val fragment = parent.fragment
        fragment.subId = fragment.cloumnSub!![i].id
        for (col in fragment.cloumnSub!!) col.selected = col.id == fragment.subId
        adapter.notifyDataSetChanged()
        fragment.from = 0
        // Ends any load-more still running, since the list is about to start over at page 0.
        fragment.refreshLayout?.finishLoadMore()
        fragment.getDataList()
    }
}
