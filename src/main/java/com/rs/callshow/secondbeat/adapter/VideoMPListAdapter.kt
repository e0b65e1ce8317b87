package com.rs.callshow.secondbeat.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rs.callshow.secondbeat.R
import com.rs.callshow.secondbeat.model.VideoListBean
import com.rs.callshow.secondbeat.util.MmkvUtil

/** The home tab's videos; the one that is the call show is marked. */
class VideoMPListAdapter : BaseQuickAdapter<VideoListBean.DataDTO, BaseViewHolder>(R.layout.item_video_list) {
    override fun convert(holder: BaseViewHolder, item: VideoListBean.DataDTO) {
        holder.setText(R.id.tv_title, item.title)
            .setGone(R.id.tv_current, item.id != MmkvUtil.getString("callShowId"))
    }
}
