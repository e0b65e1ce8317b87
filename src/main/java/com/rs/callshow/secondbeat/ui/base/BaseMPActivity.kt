/*
 * Sets the layout from setLayoutId, then calls initView before initData, so subclasses build their
 * views before loading data into them.
 */
package com.rs.callshow.secondbeat.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseMPActivity : AppCompatActivity() {
    abstract fun setLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    abstract fun initData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayoutId())
        initView(savedInstanceState)
        initData()
    }
}
