/*
 * Toggles playback for a tapped search result. Tapping the row that is already playing in search
 * mode pauses it, and any other tap plays that row's audio. The playing flags in both lists are
 * then updated, and both adapters are refreshed.
 */
package com.rs.callshow.secondbeat.ui.ring

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * 搜索结果列表的点击逻辑。
 * 点击正在播放的同一项时暂停；否则播放该项，并清空栏目列表的播放状态。
 */
class SearchListItemClick(private val owner: SearchListScope): OnItemClickListener {
    /**
     * 处理搜索结果点击事件。
     * @param adapter 当前列表适配器
     * @param view 被点击的子视图
     * @param i 当前项在搜索结果中的位置
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        // Type 1 marks search-list playback. For example, while playing with type 1 and
        // mSearchPosition 3, tapping row 3 pauses and tapping row 5 plays row 5.
        if (owner.fragment.isPlaying && owner.fragment.type == 1 && owner.fragment.mSearchPosition == i) {
            owner.fragment.pause()
            for (data in owner.fragment.searchList) {
                data.playing = false
            }
            owner.fragment.searchMPAdapter?.notifyDataSetChanged()
        } else {
            owner.fragment.type = 1
            owner.fragment.play(owner.fragment.searchList.get(i).getAudiourl())
            for (data in owner.fragment.searchList) {
                // Only rows whose id equals the tapped row's id are marked as playing.
                data.playing = data.id == owner.fragment.searchList.get(i).id
            }
            owner.fragment.searchMPAdapter?.notifyDataSetChanged()
            for (data in owner.fragment.columnList) {
                data.playing = false
            }
            owner.fragment.columnMPListAdapter?.notifyDataSetChanged()
        }

        // The position is recorded in both branches, so the next tap is compared against it.
        owner.fragment.mSearchPosition = i
    }
}
