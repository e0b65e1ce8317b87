package com.rs.callshow.secondbeat.ui.ring

import android.view.View

import com.rs.callshow.secondbeat.model.ColumnListBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class ColumnListItemClick(private val parent: ColumnListLoader) :
    OnItemClickListener {

    /**
     * i indexes columnList, so columnList must match the adapter's rows. ColumnListLoader keeps
     * them in step by handing the adapter that same list.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {

        // Tapping the column row that is already playing pauses it and clears every playing flag.
        // Any other tap, or one after a search result played, plays that row and marks only the
        // items with its id as playing.
        if (parent.fragment.isPlaying && parent.fragment.type == 0 && parent.fragment.mPosition == i) {
            parent.fragment.pause()
            for (data in parent.fragment.columnList) {
                data.playing = false
            }
            parent.fragment.columnMPListAdapter?.notifyDataSetChanged()
        } else {
            // type is set before play, so a later tap on this row sees the column list as the one
            // playing.
            parent.fragment.type = 0
            parent.fragment.play(parent.fragment.columnList[i].audiourl)
            for (data in parent.fragment.columnList) {
                data.playing = data.id == parent.fragment.columnList[i].id
            }
            parent.fragment.columnMPListAdapter?.notifyDataSetChanged()
        }
        // mPosition is updated on both paths, so a second tap on the same row pauses it again.
        parent.fragment.mPosition = i
    }
}
