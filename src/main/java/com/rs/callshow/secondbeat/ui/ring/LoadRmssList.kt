/*
 * Fetches a list of strings from the server and rebuilds the FlowLayout with one tappable TextView
 * per string. Each TextView is bound to RmssItemClick with the whole response and its index. Any
 * exception is passed to toException.
 */
package com.rs.callshow.secondbeat.ui.ring

import android.view.LayoutInflater
import android.widget.TextView
import com.rs.callshow.secondbeat.R
import com.rs.callshow.secondbeat.net.CoomonRetrofitClient
import com.rs.callshow.secondbeat.util.ClickUtils
import java.util.UUID

suspend fun CFRingMPFragment.loadRmssList() {
    try {
        val map = HashMap<String, Any>()
        map["a"] = "YOUR_APP_KEY"
        // Each request carries a fresh random token, a UUID with its hyphens removed.
        map["tc"] = UUID.randomUUID().toString().replace("-","")
        val list = CoomonRetrofitClient(4)
            .getService()
            .getRmSearchList(map)
        // The layout is cleared before filling, so repeated loads do not stack duplicate entries.
        requireView().findViewById<FlowLayout>(R.id.fl_jishenyiqu).removeAllViews()
        for (i in 0 until list.getData()!!.size) {
            val item = LayoutInflater.from(
                requireActivity()
            ).inflate(R.layout.item_mp_rmss_list_view, null, false)
            val view = item.findViewById<TextView>(R.id.tv_ems)
            view.text = list.getData()!![i]

            requireView().findViewById<FlowLayout>(R.id.fl_jishenyiqu).addView(item)

            ClickUtils.bind(view, RmssItemClick(this, list, i))

        }
    } catch (e: Exception) {
        toException(e)
    }

}
