/*
 * Turns a search-result click into a stored selection on the owning fragment, followed by a
 * permission check.
 */
package com.rs.callshow.secondbeat.ui.ring

import com.rs.callshow.secondbeat.adapter.SearchMPAdapter
import com.rs.callshow.secondbeat.model.ColumnListBean

/**
 * 搜索结果列表监听器。
 * 点击某个搜索结果后先缓存当前音频信息，再触发权限校验。
 */
class SearchListBeanListener(private val owner: SearchListScope): SearchMPAdapter.Linstener {
    /**
     * 处理搜索结果音频点击事件。
     * @param bean 被点击的音频项
     */
    override fun onClick(bean: ColumnListBean.Data) {
        // The bean is assigned first, so the fragment already holds the chosen item when the check
        // runs.
        owner.fragment.mAudioBean = bean
        owner.fragment.checkAndRequestPermission()
    }
}
