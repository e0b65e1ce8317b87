/*
 * Runs the ring screen: a horizontal column strip, a paged ring list for the selected column, and
 * a paged search list. Loaders read and write this fragment's public fields to fill them. Column
 * pages advance through from and search pages through searchFrom; each is reset to 0 on refresh
 * and raised by one on load-more. One MediaPlayer previews rings and is released in onDestroy.
 * Setting a ring goes through a storage permission request, a dialog, a download and the system
 * ringtone write, and failures are reported through toException.
 */
package com.rs.callshow.secondbeat.ui.ring

import android.Manifest
import android.media.MediaPlayer
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rs.callshow.secondbeat.R
import com.rs.callshow.secondbeat.adapter.ColumnMPListAdapter
import com.rs.callshow.secondbeat.adapter.ColumnMPSubAdapter
import com.rs.callshow.secondbeat.adapter.SearchMPAdapter
import com.rs.callshow.secondbeat.app.MyMPApplication
import com.rs.callshow.secondbeat.dilog.PermissionMPWarningDialog
import com.rs.callshow.secondbeat.dilog.SetMPTingShowDialog
import com.rs.callshow.secondbeat.dilog.ToMPShowDialog
import com.rs.callshow.secondbeat.model.ColumnListBean
import com.rs.callshow.secondbeat.model.ColumnSutBean
import com.rs.callshow.secondbeat.ui.base.BaseMPFragment
import com.rs.callshow.secondbeat.util.ClickUtils
import com.rs.callshow.secondbeat.util.LogUtils
import com.rs.callshow.secondbeat.util.downloadFile
import com.rs.callshow.secondbeat.util.setPhoneRingtone
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.talrevo.base.YSky
import com.talrevo.luck.na_and_vi.LuckSource
import kotlinx.android.synthetic.main.fragment_cf_ring.*
import kotlinx.coroutines.launch
import u7ac8u7229.u7ac8u77e1u8836u9b1au9c45.u8836u9c45u9f15.PermissionRequester

class CFRingMPFragment : BaseMPFragment() {
    /**
     * Columns from the last column load. ColumnSubItemClick indexes into this list by the tapped
     * position, so it must be loaded before a column tap.
     */
    var cloumnSub: List<ColumnSutBean.Data.Col>? = null
    /**
     * Id of the selected column. ColumnListLoader needs it to be non-null when getDataList runs.
     */
    var subId: String? = null
    /**
     * Page index for the column list. Page 0 replaces the list, and any higher page appends to it.
     */
    var from = 0
    var columnMPSubAdapter: ColumnMPSubAdapter? = null
    var columnMPListAdapter: ColumnMPListAdapter? = null
    /**
     * Rings loaded so far for the selected column. A page-0 load replaces this list, and later
     * pages are added to it.
     */
    var columnList = mutableListOf<ColumnListBean.Data>()
    var searchMPAdapter: SearchMPAdapter? = null
    var searchList = mutableListOf<ColumnListBean.Data>()
    var searchContent: String? = null
    /**
     * Page index for the search list, reset to 0 by search and by pull-to-refresh.
     */
    var searchFrom = 0
    var mPosition = -1
    var mSearchPosition = -1
    var type = 0
    /**
     * Ring chosen for setting. toRequestRing downloads its audiourl and needs it to be non-null.
     */
    var mAudioBean: ColumnListBean.Data? = null
    /**
     * One player is shared by every preview, and play resets it, so only one ring sounds at a
     * time.
     */
    private val player = MediaPlayer()
    val isPlaying: Boolean get() = player.isPlaying

    override fun setLayoutResId() = R.layout.fragment_cf_ring

    override fun initView() {
        rcv_column.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        columnMPSubAdapter = ColumnMPSubAdapter().also { rcv_column.adapter = it }
        rcv_ring.layoutManager = LinearLayoutManager(requireContext())
        columnMPListAdapter = ColumnMPListAdapter().also { rcv_ring.adapter = it }
        searchMPAdapter = SearchMPAdapter().also { re_ring_sslb.adapter = it }
        ClickUtils.bind(tv_search) { search() }
        // Pull-to-refresh restarts the column list at page 0, and load-more raises from by one.
        // getDataList then loads whatever page from names.
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) { from = 0; getDataList() }
            override fun onLoadMore(refreshLayout: RefreshLayout) { from++; getDataList() }
        })
        refreshLayout2.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) { searchFrom = 0; getSearchList() }
            override fun onLoadMore(refreshLayout: RefreshLayout) { searchFrom++; getSearchList() }
        })
    }

    /**
     * The hot-word list and the column list load in two separate coroutines, so neither waits on
     * the other.
     */
    override fun initData() {
        lifecycleScope.launch { loadRmssList() }
        lifecycleScope.launch { ColumnSubLoader(this@CFRingMPFragment).load() }
    }

    /**
     * Takes the typed query and restarts paging at 0. It then shows the search result views in
     * place of wss and loads the first page.
     */
    fun search() {
        searchContent = et_search.text.toString()
        searchFrom = 0
        refreshLayout2.visibility = View.VISIBLE
        re_ring_sslb.visibility = View.VISIBLE
        wss.visibility = View.GONE
        getSearchList()
    }

    fun getDataList() {
        lifecycleScope.launch { ColumnListLoader(this@CFRingMPFragment).load() }
    }

    /**
     * reset returns the player to idle, so a new source can be set even while another ring is
     * playing. Playback starts only after asynchronous preparation finishes.
     */
    fun play(url: String?) {
        player.reset()
        player.setDataSource(url)
        player.setOnPreparedListener { it.start() }
        player.prepareAsync()
    }

    fun pause() = player.pause()

    /**
     * Logs the failure and shows a toast through the application context, so no attached fragment
     * context is needed.
     */
    fun toException(e: Exception) {
        LogUtils.e("ring load failed $e")
        Toast.makeText(MyMPApplication.getContext(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show()
    }

    /**
     * Runs then at once when the YSky gate is off. Otherwise it starts a preloading interstitial
     * load and passes then to LoadGGIntCallback.
     */
    fun loadGGInt(then: (() -> Unit)? = null) {
        if (YSky.getYIsShow() && YSky.isYTagApp()) {
            LuckSource.Builder(requireActivity(), YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL)))
                .setPreload(true).setYResultCallBack(LoadGGIntCallback(then)).builder().load()
        } else {
            then?.invoke()
        }
    }

    /**
     * Asks for the storage permissions. If they are granted it shows ToMPShowDialog with
     * ToRingClickListener, and if they are refused it shows the permission warning dialog.
     */
    fun checkAndRequestPermission() {
        PermissionRequester(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe {
                if (it.granted) ToMPShowDialog(requireActivity(), ToRingClickListener(this)).show()
                else PermissionMPWarningDialog(requireActivity()).show()
            }
    }

    /**
     * Downloads the chosen ring into the app's "ring" directory and tries to make it the ringtone.
     * When write-settings is not granted, setPhoneRingtone opens that settings page and returns
     * false, and the dialog explains why. Any download or set exception goes to toException.
     */
    fun toRequestRing() {
        lifecycleScope.launch {
            try {
                val file = downloadFile(requireContext(), mAudioBean!!.audiourl, "ring")
                if (setPhoneRingtone(requireContext(), file)) {
                    Toast.makeText(requireContext(), "铃声设置成功", Toast.LENGTH_SHORT).show()
                } else {
                    SetMPTingShowDialog(requireActivity(), "需要开启修改系统设置权限才能设置铃声", ToShowPermissionFailListener()).show()
                }
            } catch (e: Exception) {
                toException(e)
            }
        }
    }

    /**
     * Releases the shared player before the fragment is destroyed, so play must not be called
     * after this.
     */
    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }
}

class SearchListScope(val fragment: CFRingMPFragment)
