/*
 * Inflates setLayoutResId and, once the view exists, calls initView and then initData, so both can
 * reach the fragment's views.
 */
package com.rs.callshow.secondbeat.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

abstract class BaseMPFragment : Fragment() {
    abstract fun setLayoutResId(): Int

    abstract fun initView()

    abstract fun initData()

    /**
     * Passes false for attachToRoot because the fragment manager adds the returned view to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(setLayoutResId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }
}
