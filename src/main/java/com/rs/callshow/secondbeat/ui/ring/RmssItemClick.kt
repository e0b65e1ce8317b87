package com.rs.callshow.secondbeat.ui.ring

import android.view.View
import com.rs.callshow.secondbeat.model.RmssListBean
import kotlinx.android.synthetic.main.fragment_cf_ring.*

/** A hot word's tap: the word goes into the search box and is searched. */
class RmssItemClick(private val fragment: CFRingMPFragment, private val list: RmssListBean, private val index: Int) :
    View.OnClickListener {
    // The text must be set first, because search reads the query from et_search.
    override fun onClick(v: View) {
        fragment.et_search.setText(list.data[index])
        fragment.search()
    }
}
