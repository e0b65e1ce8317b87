/*
 * Shows a category's videos one per page, starting at the tapped one. The user can play, mute, set
 * the current video as call show or ringtone, or open local videos. start supplies the list and
 * paging state, and settling on the last page fetches the next page of ten through loadMore. The
 * call, ring and local buttons set pageType and then request storage permission. setRingtone runs
 * through loadGGInt and then downloads the file. Every coroutine runs in scope, which onDestroy
 * cancels.
 */
package com.rs.callshow.secondbeat.phonecall

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.rs.callshow.secondbeat.R
import com.rs.callshow.secondbeat.dilog.PermissionMPWarningDialog
import com.rs.callshow.secondbeat.dilog.SetMPTingShowDialog
import com.rs.callshow.secondbeat.model.MessageWrap
import com.rs.callshow.secondbeat.model.VideoListBean
import com.rs.callshow.secondbeat.net.CoomonRetrofitClient
import com.rs.callshow.secondbeat.ui.base.BaseMPActivity
import com.rs.callshow.secondbeat.util.LogUtils
import com.rs.callshow.secondbeat.util.MmkvUtil
import com.rs.callshow.secondbeat.util.RxUtils
import com.rs.callshow.secondbeat.util.downloadFile
import com.rs.callshow.secondbeat.util.setPhoneRingtone
import com.rs.callshow.secondbeat.view.MyVideoPlayer
import com.talrevo.base.YSky
import com.talrevo.luck.na_and_vi.LuckSource
import kotlinx.android.synthetic.main.activity_video_list.*
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import u7ac8u7229.u7ac8u77e1u8836u9b1au9c45.u8836u9c45u9f15.PermissionRequester

/** Videos one a page: play, mute, set as call show or ringtone, or pick a local video. */
class VideoListMPActivity : BaseMPActivity() {
    /**
     * Carries the activity to the play button's click listener.
     */
    class VideoClickHelper(val host: VideoListMPActivity)

    /**
     * Which button started the storage request: call, ring or video. setRingtone stores a call
     * show only for call and sets the phone ringtone for any other value.
     */
    var pageType = ""
    /**
     * Compared in onActivityResult; a matching OK result shows the success dialog.
     */
    val requestCode = 1001
    private var videoList = ArrayList<VideoListBean.DataDTO>()
    /**
     * Index of the page in view; the scroll listener changes it only when a different page
     * settles.
     */
    private var position = 0
    /**
     * Category id used for paging. While it is null, loadMore returns at once and the list never
     * grows.
     */
    private var subId: String? = null
    /**
     * Page number of the last loaded page. loadMore asks for from + 1 and increments it on
     * success, so starting with from 2 the first request asks for px 3.
     */
    private var from = 0
    /**
     * Blocks overlapping loads, and stays true after a short page so no further pages are
     * requested.
     */
    private var loading = false
    private val scope = MainScope()
    private val pageAdapter = object : BaseQuickAdapter<VideoListBean.DataDTO, BaseViewHolder>(R.layout.item_video_page) {
        override fun convert(holder: BaseViewHolder, item: VideoListBean.DataDTO) {
            holder.setText(R.id.tv_title, item.title)
        }
    }

    override fun setLayoutId() = R.layout.activity_video_list

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun initView(savedInstanceState: Bundle?) {
        // Read back as the ArrayList that start puts in; a launch without this extra fails at the
        // cast.
        videoList = intent.getSerializableExtra("videoList") as ArrayList<VideoListBean.DataDTO>
        position = intent.getIntExtra("position", 0)
        subId = intent.getStringExtra("subId")
        from = intent.getIntExtra("from", 0)
        rcv_page.layoutManager = LinearLayoutManager(this)
        // Snaps each fling to one full item, which makes the list page like a pager.
        PagerSnapHelper().attachToRecyclerView(rcv_page)
        pageAdapter.setNewInstance(videoList)
        rcv_page.adapter = pageAdapter
        rcv_page.scrollToPosition(position)
        rcv_page.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val now = (rcv_page.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                // Acts only when scrolling has stopped on a fully visible page other than the
                // current one; -1 means no page is fully in view.
                if (newState != RecyclerView.SCROLL_STATE_IDLE || now < 0 || now == position) return
                position = now
                // Stops the previous video so it does not play behind the new page.
                video_player.stopPlayback()
                // With 10 videos, settling on index 9 starts loading the next page.
                if (position == videoList.size - 1) loadMore()
            }
        })
        // Restores the stored mute choice: volume 0 when muted, 1 otherwise, with the matching
        // icon.
        val muted = MmkvUtil.getBoolean("isNoVoice")
        MyVideoPlayer.setVolume(if (muted) 0 else 1)
        iv_voice.setImageResource(if (muted) R.mipmap.ic_voice_off else R.mipmap.ic_voice_on)
        iv_voice.setOnClickListener(VoiceClickListener(this))
        RxUtils.doubleClick(tv_play, VideoClickListener(VideoClickHelper(this)))
        // Each of the three buttons records its type before requesting both storage permissions,
        // so StoragePermissionConsumer receives the result with pageType already set.
        mapOf(tv_call to "call", tv_ring to "ring", tv_local to "video").forEach { (view, type) ->
            view.setOnClickListener {
                pageType = type
                PermissionRequester(this).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(StoragePermissionConsumer(this))
            }
        }
    }

    override fun initData() {
        // Covers an opening video that is already the last, since no scroll will trigger loading.
        if (position == videoList.size - 1) loadMore()
    }

    private fun loadMore() {
        // A load in flight, a finished list or a missing category id ends here.
        if (loading || subId == null) return
        loading = true
        scope.launch {
            try {
                // Asks the content API for page from + 1 with page size 10.
                val map = hashMapOf<String, Any>("a" to "your_app_key", "id" to subId!!, "px" to from + 1, "ps" to 10)
                // A null data field ends the coroutine with loading still true, so no further page
                // is requested.
                val list = CoomonRetrofitClient(4).getService().getVideoList(map).data ?: return@launch
                // Incremented only after a page arrives, so a failed request retries the same px.
                from++
                pageAdapter.addData(list)
                // A page shorter than 10 counts as the last; 7 items leave loading true, while a
                // full 10 clear it.
                loading = list.size < 10
            } catch (e: Exception) {
                // Clears the guard, so the next time the last page settles the same page is
                // requested again.
                loading = false
                LogUtils.e("video list: $e")
            }
        }
    }

    /**
     * Runs action only once READ_PHONE_STATE is granted; a denial shows the dialog that links to
     * the app's settings.
     */
    fun runWithPermission(action: () -> Unit) {
        PermissionRequester(this).request(Manifest.permission.READ_PHONE_STATE).subscribe {
            if (it.granted) action() else PermissionMPWarningDialog(this).show()
        }
    }

    /**
     * Plays the video on the current page; position must index into videoList.
     */
    fun openVideo() = video_player.play(videoList[position].url)

    /**
     * Waits for loadGGInt, then downloads the current video and applies it according to pageType.
     */
    fun setRingtone() = loadGGInt {
        val video = videoList[position]
        scope.launch {
            try {
                // Any exception from the download or the setting lands in the catch, which shows
                // 设置失败.
                val file = downloadFile(this@VideoListMPActivity, video.url, "video")
                if (pageType == "call") {
                    MmkvUtil.set("callShowPath", file.path)
                    MmkvUtil.set("callShowId", video.id)
                    EventBus.getDefault().post(MessageWrap.getInstance("setCallPhone"))
                } else if (!setPhoneRingtone(this@VideoListMPActivity, file)) return@launch
                SetMPTingShowDialog(this@VideoListMPActivity, "设置成功", SetSuccessDialogListener()).show()
            } catch (e: Exception) {
                Toast.makeText(this@VideoListMPActivity, "设置失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Loads the LuckSource interstitial when both YSky checks pass and passes then to its
     * callback; otherwise runs then at once. A null then does nothing.
     */
    fun loadGGInt(then: (() -> Unit)? = null) {
        if (YSky.getYIsShow() && YSky.isYTagApp()) {
            LuckSource.Builder(this, YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL)))
                .setPreload(true).setYResultCallBack(LoadGGIntCallback(then)).builder().load()
        } else {
            then?.invoke()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for this activity's request code shows the success dialog.
        if (requestCode == this.requestCode && resultCode == RESULT_OK) {
            SetMPTingShowDialog(this, "设置成功", SetSuccessDialogListener()).show()
        }
    }

    override fun onDestroy() {
        // Cancels any page load or download still running, so none completes against the finished
        // activity.
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Copies the list into an ArrayList so it can go into the Intent as a Serializable extra.
         */
        fun start(activity: Activity, videoList: List<VideoListBean.DataDTO>, position: Int, subId: String?, from: Int) {
            activity.startActivity(
                Intent(activity, VideoListMPActivity::class.java).putExtra("videoList", ArrayList(videoList))
                    .putExtra("position", position).putExtra("subId", subId).putExtra("from", from)
            )
        }
    }
}
