/*
 * Binds each video category's name to item_video_sub, in the primary colour when its selected flag
 * is true and dark grey otherwise. The flag is only read here, so callers change the items and
 * refresh to move the highlight.
 */
package com.rs.callshow.secondbeat.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rs.callshow.secondbeat.R
import com.rs.callshow.secondbeat.model.VideoSubBean

/** The home tab's category tabs; the selected one is coloured. */
class VideoMPSubAdapter : BaseQuickAdapter<VideoSubBean.DataDTO.ColsDTO, BaseViewHolder>(R.layout.item_video_sub) {
    override fun convert(holder: BaseViewHolder, item: VideoSubBean.DataDTO.ColsDTO) {
        holder.setText(R.id.tv_name, item.name)
            .setTextColor(R.id.tv_name, if (item.selected) context.getColor(R.color.colorPrimary) else Color.DKGRAY)
    }
}
