/*
 * Shows a horizontal row of video categories above a two-column grid of videos for the selected
 * category, with both lists fetched by coroutines on the main dispatcher. At startup, initData
 * calls toGetData, which calls getData; getData loads the categories, selects the first one and
 * then calls getDataList for its first page. Tab taps, pull-to-refresh and load-more all reach
 * getDataList through toRefreshGetData. The fields subId and from carry the chosen category and
 * page between these calls, and videoList holds the pages loaded so far. A missing connection or a
 * failed load swaps the refresh layout for a no-network view whose retry button runs the category
 * load again.
 */
package com.rs.callshow.secondbeat.ui.home

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talrevo.base.YSky
import com.talrevo.luck.listener.YResultCallBack
import com.talrevo.luck.na_and_vi.LuckSource
import com.rs.callshow.secondbeat.R
import com.rs.callshow.secondbeat.adapter.VideoMPListAdapter
import com.rs.callshow.secondbeat.adapter.VideoMPSubAdapter
import com.rs.callshow.secondbeat.model.MessageWrap
import com.rs.callshow.secondbeat.model.VideoListBean
import com.rs.callshow.secondbeat.model.VideoSubBean
import com.rs.callshow.secondbeat.net.CoomonRetrofitClient
import com.rs.callshow.secondbeat.phonecall.VideoListMPActivity
import com.rs.callshow.secondbeat.ui.base.BaseMPFragment
import com.rs.callshow.secondbeat.util.LogUtils
import com.rs.callshow.secondbeat.util.RxUtils
import com.rs.callshow.secondbeat.util.StatusBarUtil
import com.rs.callshow.secondbeat.util.isInternetAvailable
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_base_refresh.*
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.net.SocketTimeoutException
import java.util.UUID
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException

class CFHomeMPFragment : BaseMPFragment() {
    /**
     * Job for the category load; onDestroyView cancels it.
     */
    private var subJob: Job? = null
    /**
     * Job for the latest video-list load; it is cancelled before each new list request and in
     * onDestroyView.
     */
    private var listJob: Job? = null
    private var videoMPSubAdapter: VideoMPSubAdapter? = null
    private var videoMPListAdapter: VideoMPListAdapter? = null
    override fun setLayoutResId(): Int {
        return R.layout.activity_base_refresh
    }

    /**
     * Backs the category adapter through setNewInstance, so the selected flags set on its items in
     * place show up after notifyDataSetChanged.
     */
    private var videoSub = mutableListOf<VideoSubBean.DataDTO.ColsDTO>()
    private var subId: String? = null
    /**
     * Page index sent as "px". A value of 0 means a first page or refresh; load-more increments it
     * before the request, so after two load-mores it is 2.
     */
    private var from = 0

    /**
     * Replaced by each first page and grown by each later page; it is handed whole to
     * VideoListMPActivity.
     */
    private var videoList = mutableListOf<VideoListBean.DataDTO>()

    override fun initData() {
        toGetData()
    }

    override fun initView() {
        videoSub.clear()
        EventBus.getDefault().register(this)
        // 设置状态栏
        StatusBarUtil.setPaddingSmart(requireActivity(), rl_home_top)
        StatusBarUtil.darkMode(requireActivity(), true)
        rcv_sub.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        videoMPSubAdapter = VideoMPSubAdapter()
        rcv_sub.adapter = videoMPSubAdapter
        rcv_video.layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
        videoMPListAdapter = VideoMPListAdapter()
        rcv_video.adapter = videoMPListAdapter

        RxUtils.doubleClick(tv_try_again, object : RxUtils.OnEvent {
            override fun onEventClick() {
                toGetData(true)
            }
        })

        refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Advances the page before the request, so getDataList asks for the next page.
                from++
                toRefreshGetData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                from = 0
                toRefreshGetData()
            }

        })
    }

    private fun getData() {
        subJob = CoroutineScope(Dispatchers.Main).launch {
            try {
                val map = hashMapOf<String, Any>()
                map["a"] = "your_app_key"
                map["id"] = "318633"
                map["px"] = 0
                map["ps"] = 20
                // UUID text without its four dashes, giving a fresh 32-character value for each
                // request.
                map["tc"] = UUID.randomUUID().toString().replace("-", "")
                val videoSubBean = CoomonRetrofitClient(4).getService().getVideoSub(map)
                if (videoSubBean.data?.cols != null) {
                    // Top-level entries other than that id are kept as they are, while the
                    // matching entry contributes its nested cols instead. For example, [A,
                    // X(318629)[B, C]] becomes [A, B, C] in show mode.
                    val collection = videoSubBean.data?.cols!!.filter { it.id != "318629" }
                    val meinv = videoSubBean.data?.cols!!.filter { it.id == "318629" }
                    // Assumes exactly one top-level entry has id "318629"; if none does, meinv[0]
                    // throws and the catch below shows the retry view.
                    var cols: List<VideoSubBean.DataDTO.ColsDTO> = meinv[0].cols

                    // A retry loads the categories again, so the earlier ones are dropped first.
                    videoSub.clear()
                    videoSub.addAll(collection)
                    // Same show-mode check that loadGGInt uses.
                    if (YSky.getYIsShow() && YSky.isYTagApp()) {
                        videoSub.addAll(cols)
                    } else {
                        // 非展示模式下去掉"美女"分类
                        for (i in cols) {
                            if (i.name == "美女") {
                                // Subtraction builds a new list, while the loop keeps iterating
                                // the original one, so a removal does not disturb the iteration.
                                cols = cols - i
                            }
                        }
                        videoSub.addAll(cols)
                    }

                    // The first category starts selected, and its id becomes the subId that
                    // getDataList reads with !!.
                    videoSub[0].selected = true
                    subId = videoSub[0].id
                    LogUtils.d("subid ${videoSub[0].id}")
                    videoMPSubAdapter?.setNewInstance(videoSub)

                    // Runs only after subId is set, because getDataList requires it.
                    getDataList()

                    // Set again after each successful category load. A tap starts the interstitial
                    // without waiting for it, marks only entries with the tapped id as selected,
                    // resets from to 0 and ends any pending load-more, so the list reloads from
                    // its first page.
                    videoMPSubAdapter?.setOnItemClickListener { adapter, view, position ->
                        loadGGInt { }
                        subId = videoSub[position].id
                        for (bean in videoSub) {
                            bean.selected = bean.id == subId
                        }

                        LogUtils.d("subid click $subId")
                        from = 0
                        refreshLayout?.finishLoadMore()
                        toRefreshGetData()
                        videoMPSubAdapter?.notifyDataSetChanged()
                    }
                }

            } catch (e: Exception) {
                // Every failure but a cancel shows the no-network view with its retry.
                if (e !is CancellationException) {
                    refreshLayout?.visibility = View.GONE
                    ll_no_network.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun getDataList() {
        // A newer load replaces the pending one, so a late answer for another tab or page is dropped.
        listJob?.cancel()
        listJob = CoroutineScope(Dispatchers.Main).launch {
            try {
                val map = hashMapOf<String, Any>()
                map["a"] = "your_app_key"
                map["id"] = subId!!
                map["px"] = from
                // Page size 10; the check below compares against this number.
                map["ps"] = 10
                map["tc"] = UUID.randomUUID().toString().replace("-", "")
                val videoListBean = CoomonRetrofitClient(4).getService().getVideoList(map)
                // Stops whichever indicator matches the request kind, and a load-more also
                // triggers the interstitial. This happens before the null check, so an empty
                // answer still ends the spinner.
                if (from == 0) {
                    refreshLayout?.finishRefresh()
                } else {
                    loadGGInt { }
                    refreshLayout?.finishLoadMore()
                }

                if (videoListBean.data == null) return@launch

                videoListBean.data.let {
                    // A short page means no more pages: 7 items disable load-more, while exactly
                    // 10 keep it on, even if the next page comes back empty.
                    if (it!!.size < 10) refreshLayout?.setEnableLoadMore(false) else refreshLayout?.setEnableLoadMore(
                        true
                    )

                    if (from == 0) {
                        // The response list becomes videoList itself, so later pages append to it.
                        videoList = it
                        videoMPListAdapter?.setNewInstance(videoList)
                        rcv_video.scrollToPosition(0)
                    } else {
                        videoList.addAll(it)
                        videoMPListAdapter?.setList(videoList)
                    }

                    // The listener opens the player with the whole list, the tapped position, the
                    // current subId and the page index.
                    videoMPListAdapter!!.setOnItemClickListener { adapter, view, position ->
                        VideoListMPActivity.start(activity!!, videoList, position, subId, from)
                    }
                }
            } catch (e: Exception) {
                // The catch also stops the matching indicator, so a failure never leaves a spinner
                // running.
                if (from == 0) {
                    refreshLayout?.finishRefresh()
                } else {
                    refreshLayout?.finishLoadMore()
                }

                // Only timeouts and TLS handshake failures switch to the no-network view; other
                // errors keep the current list on screen.
                if (e is TimeoutException || e is SocketTimeoutException || e is SSLHandshakeException) {
                    refreshLayout?.visibility = View.GONE
                    ll_no_network.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 播放插屏广告，关闭后执行 then
     */
    fun loadGGInt(then: (() -> Unit)? = null) {
        // In show mode, then runs only from onClose of the preloaded interstitial; otherwise it
        // runs at once.
        if (YSky.getYIsShow() && YSky.isYTagApp()) {
            LuckSource.Builder(
                requireActivity(),
                YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))
            )
                .setPreload(true)
                .setYResultCallBack(object : YResultCallBack {
                    override fun onClose() {
                        then?.invoke()
                    }

                    override fun onSuccess() {
                    }
                })
                .builder()
                .load()
        } else {
            then?.invoke()
        }
    }

    /**
     * The toast flag defaults to false, and only the retry button passes true, so only a tap on
     * retry shows the toast.
     */
    private fun toGetData(toast: Boolean? = false) {
        if (isInternetAvailable()) {
            refreshLayout?.visibility = View.VISIBLE
            ll_no_network.visibility = View.GONE
            getData()
        } else {
            refreshLayout?.visibility = View.GONE
            ll_no_network.visibility = View.VISIBLE
            if (toast!!) Toast.makeText(activity, "请检查网络是否连接!", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Uses the same connectivity check as toGetData but reloads only the video list and keeps the
     * loaded categories.
     */
    private fun toRefreshGetData() {
        if (isInternetAvailable()) {
            refreshLayout?.visibility = View.VISIBLE
            ll_no_network.visibility = View.GONE
            getDataList()
        } else {
            refreshLayout?.visibility = View.GONE
            ll_no_network.visibility = View.VISIBLE
        }
    }

    /**
     * Unregisters from EventBus and cancels both jobs before the view is torn down, so no late
     * result touches released views.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        subJob?.cancel()
        listJob?.cancel()
        super.onDestroyView()
    }

    /**
     * The "setCallPhone" message only redraws the grid's items; the list data stays unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageWrap) {
        if (event.message == "setCallPhone") {
            LogUtils.d("update list ${event.message}")
            videoMPListAdapter?.notifyDataSetChanged()
        }
    }
}
