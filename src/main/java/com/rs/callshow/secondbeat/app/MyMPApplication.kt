package com.rs.callshow.secondbeat.app

import android.app.Application
import android.content.Context
import com.talrevo.base.yuts.YIActivityUtil

class MyMPApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set first so getContext works for code run during startup, such as CoomonRetrofitClient.
        instance = this
        // Telecom can start the process for a call with no other screen, so the activity stack is
        // followed from the start.
        YIActivityUtil.getInstance().init(this)
    }

    /** The ad SDK's base, service and receiver: its stand-in has nothing behind them to start. */
    fun initZMBase() {
    }

    fun initZMService() {
    }

    fun initZMReceiver() {
    }

    companion object {
        /**
         * getContext throws before onCreate has run, while this lateinit field is still unset.
         */
        private lateinit var instance: MyMPApplication

        @JvmStatic
        fun getContext(): Context = instance
    }
}
