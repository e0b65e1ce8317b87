/*
 * Fetches sub-columns through getColumnSub, drops those with the excluded name, marks the first
 * selected and shows them in the fragment's sub adapter, then calls getDataList. Any exception
 * goes to fragment.toException.
 */
package com.rs.callshow.secondbeat.ui.ring

import com.rs.callshow.secondbeat.model.ColumnSutBean
import com.rs.callshow.secondbeat.net.CoomonRetrofitClient
import com.rs.callshow.secondbeat.util.LogUtils
import java.util.HashMap
import java.util.UUID

class ColumnSubLoader(val fragment: CFRingMPFragment) {

    suspend fun load() {
        val map = HashMap<String, Any>()
        map["a"] = "YOUR_APP_KEY"
        map["id"] = "324821"
        map["px"] = 0
        map["ps"] = 20
        val uuid = UUID.randomUUID().toString()
        // tc is a fresh random UUID with its hyphens removed, giving 32 hex characters per call.
        map["tc"] = uuid.replace("-".toRegex(), "")
        try {
            val data = CoomonRetrofitClient(4).service.getColumnSub(
                map
            )
            // Nothing on the fragment is updated when the response has no data or no column list.
            if (data.data != null && data.data.cols != null) {
                //过滤掉轮播图栏目
                val list = ArrayList<ColumnSutBean.Data.Col>()
                for (i in data.data.cols) {
                    if (i.name != "轮播图") {
                        list.add(i)
                    }
                }
                fragment.cloumnSub =list
                //默认第一个选中
                fragment.cloumnSub!![0].selected = true
                fragment.subId =fragment.cloumnSub!![0].id
                LogUtils.d("subid " + fragment.cloumnSub!![0].id)
                fragment.columnMPSubAdapter?.setNewInstance(fragment.cloumnSub as MutableList<ColumnSutBean.Data.Col>?)
                fragment.getDataList()
                // The click handler is attached only after getDataList is called.
                fragment.columnMPSubAdapter?.setOnItemClickListener(ColumnSubItemClick(this))
            }
        } catch (e: Exception) {
            fragment.toException(e)
        }
    }
}
