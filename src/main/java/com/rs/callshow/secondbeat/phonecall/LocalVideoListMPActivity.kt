/*
 * Lists the device's videos by file path, newest first, and makes a tapped one the call show.
 * initData fills the adapter from MediaStore. A tap stores the path, clears the stored video id,
 * posts setCallPhone on EventBus, returns the path as the activity result and closes.
 */
package com.rs.callshow.secondbeat.phonecall

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rs.callshow.secondbeat.R
import com.rs.callshow.secondbeat.model.MessageWrap
import com.rs.callshow.secondbeat.ui.base.BaseMPActivity
import com.rs.callshow.secondbeat.util.MmkvUtil
import kotlinx.android.synthetic.main.activity_local_video.*
import org.greenrobot.eventbus.EventBus
import java.io.File

/** The device's videos; a tap makes one the call show and returns its path. */
class LocalVideoListMPActivity : BaseMPActivity() {
    private val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: String) {
            // Shows only the file name; the full path stays in the adapter data for the click
            // handler.
            holder.setText(android.R.id.text1, File(item).name)
        }
    }

    override fun setLayoutId() = R.layout.activity_local_video

    override fun initView(savedInstanceState: Bundle?) {
        rcv_local.layoutManager = LinearLayoutManager(this)
        rcv_local.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val path = adapter.data[position]
            MmkvUtil.set("callShowPath", path)
            // Clearing the id stops the home list from matching the stored call show against an
            // online video's id.
            MmkvUtil.set("callShowId", "")
            EventBus.getDefault().post(MessageWrap.getInstance("setCallPhone"))
            setResult(RESULT_OK, Intent().putExtra("path", path))
            finish()
        }
    }

    @Suppress("DEPRECATION")
    override fun initData() {
        val paths = mutableListOf<String>()
        // Reads only the DATA column, the file path, newest first. If query returns null, the list
        // stays empty.
        contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Video.Media.DATA),
            null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")?.use { while (it.moveToNext()) paths.add(it.getString(0)) }
        adapter.setNewInstance(paths)
    }
}
