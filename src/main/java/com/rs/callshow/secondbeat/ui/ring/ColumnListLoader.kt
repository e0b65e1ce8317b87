/*
 * Loads one page of the selected column's rings into the fragment and re-attaches the adapter's
 * listeners. It reads subId and from from the fragment, so both must be set first. It ends the
 * refresh or load-more animation that matches from, whether the request returns or throws.
 */
package com.rs.callshow.secondbeat.ui.ring

import com.rs.callshow.secondbeat.net.CoomonRetrofitClient
import kotlinx.android.synthetic.main.fragment_cf_ring.*
import java.util.UUID

/** Loads page `from` (20 a page) of the selected column's rings. */
class ColumnListLoader(val fragment: CFRingMPFragment) {

    suspend fun load() {
        val map = HashMap<String, Any>()
        map["a"] = "YOUR_APP_KEY"
        map["id"] = fragment.subId!!
        map["px"] = fragment.from
        map["ps"] = 20
        // Every request carries a fresh random hex token with the dashes removed.
        map["tc"] = UUID.randomUUID().toString().replace("-", "")
        try {
            val list = CoomonRetrofitClient(4).service.getColumnList(map).data
            if (fragment.from == 0) {
                fragment.refreshLayout?.finishRefresh()
            } else {
                fragment.loadGGInt(NoOpListAction)
                fragment.refreshLayout?.finishLoadMore()
            }
            if (list == null) return
            // A full page of 20 keeps load-more on. A shorter page, say 7 rows, marks the end and
            // turns load-more off.
            fragment.refreshLayout?.setEnableLoadMore(list.size >= 20)
            if (fragment.from == 0) {
                fragment.columnList = list
                fragment.columnMPListAdapter?.setNewInstance(list)
            } else {
                fragment.columnList.addAll(list)
                fragment.columnMPListAdapter?.setList(fragment.columnList)
            }
            fragment.columnMPListAdapter?.setOnItemClickListener(ColumnListItemClick(this))
            fragment.columnMPListAdapter?.setSetListener(ColumnListBeanListener(this))
        } catch (e: Exception) {
            if (fragment.from == 0) fragment.refreshLayout?.finishRefresh() else fragment.refreshLayout?.finishLoadMore()
            fragment.toException(e)
        }
    }
}
