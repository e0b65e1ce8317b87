/*
 * Fetches one page of ringtone search results inside the fragment's lifecycle coroutine and shows
 * them in the search RecyclerView. searchFrom chooses the mode: 0 replaces the list and ends
 * pull-to-refresh, any other value appends the page and ends load-more. A page shorter than 20
 * items turns load-more off. Any exception closes whichever indicator is active and is passed to
 * toException.
 */
package com.rs.callshow.secondbeat.ui.ring

import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rs.callshow.secondbeat.R
import com.rs.callshow.secondbeat.net.CoomonRetrofitClient
import com.rs.callshow.secondbeat.util.LogUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import kotlinx.coroutines.launch

import java.util.HashMap
import java.util.UUID

fun CFRingMPFragment.getSearchList() {
    lifecycleScope.launch {
        try {
            val rv_ring_sslb = view!!.findViewById<RecyclerView>(R.id.re_ring_sslb)!!
            rv_ring_sslb.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            val map: HashMap<String, Any> = HashMap()
            map["a"] = "YOUR_API_KEY"
            map["w"] = searchContent!!
            map["px"] = searchFrom
            map["ps"] = 20
            val uuid = UUID.randomUUID().toString()
            // A random UUID string is 36 characters with 4 dashes, so this sends a 32-character
            // hex value that differs on every request.
            map["tc"] = uuid.replace("-", "")

            // Suspends the coroutine until the response arrives, and a thrown error jumps straight
            // to the catch block.
            val ring = CoomonRetrofitClient(4).service.getSearchLbList(map)
            // The indicator is closed before the data is checked, so it stops even when the first
            // page comes back empty.
            if (searchFrom == 0) {
                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout2)
                    ?.finishRefresh()
            } else {
                loadGGInt( NoOpSearchAction)
                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout2)
                    ?.finishLoadMore()
            }
            // Only the first page can take this empty branch, which shows the not-found text with
            // the query and returns before the load-more and adapter steps.
            if (searchFrom == 0)
                if( ring.data == null) {
                    view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout2)?.visibility =
                        View.VISIBLE
                    rv_ring_sslb.visibility = View.GONE
                    view!!.findViewById<TextView>(R.id.wss)!!.also {
                        it.visibility = View.VISIBLE
                        it.text ="未搜索到"+searchContent+"铃声"
                    }
                    return@launch
                }

            LogUtils.e("get search list ${ring.data?.size}")
            // For example, 20 items leave load-more enabled, while 13 items mark this as the last
            // page.
            if (ring.data!!.size < 20) {
                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout2)
                    ?.setEnableLoadMore(false)
            } else {
                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout2)
                    ?.setEnableLoadMore(true)
            }

            // The first page swaps in a new list reference, and later pages add into that same
            // list before handing it back to the adapter.
            if (searchFrom == 0) {
                searchList = ring.data
                searchMPAdapter?.setNewInstance(searchList)
            } else {
                searchList.addAll(ring.data)
                searchMPAdapter?.setList(searchList)
            }
            // Both listeners are attached again on every call, each with a new SearchListScope
            // wrapping this fragment.
            searchMPAdapter!!
                .setOnItemClickListener(SearchListItemClick(SearchListScope(this@getSearchList)))
            searchMPAdapter!!
                .setSetListener(SearchListBeanListener(SearchListScope(this@getSearchList)))
        } catch (e: Exception) {
            if (searchFrom == 0) {
                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout2)
                    ?.finishRefresh()
            } else {
                view!!.findViewById<SmartRefreshLayout>(R.id.refreshLayout2)
                    ?.finishLoadMore()
            }
            toException(e)
        }
    }
}
