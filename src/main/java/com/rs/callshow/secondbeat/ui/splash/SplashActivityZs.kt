/*
 * Runs the app's splash screen: on view setup it fetches agreement URLs, then either goes straight
 * to the permission flow or first shows an agreement dialog. Accepting records consent and, for
 * channels without "lm", starts analytics, push and the base services. The permission flow is
 * gated by channel and a two-day timestamp, asks for phone state and then storage, each with a
 * once-only explainer dialog, and every path ends in next(). next() schedules MainActivity after a
 * fixed delay through mHandler, which onDestroy clears. premissDia is the one dialog reference
 * shared by both permission steps and next().
 */
package com.rs.callshow.secondbeat.ui.splash

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import cn.jpush.android.api.JPushInterface
import com.talrevo.base.YSky
import com.talrevo.base.yuts.YMmkvUtils
import com.talrevo.dst.aty.base.ZMSplashActivity
import com.talrevo.luck.utils.LuckHelper
import com.rs.callshow.secondbeat.R
import com.rs.callshow.secondbeat.app.MyMPApplication
import com.rs.callshow.secondbeat.net.CoomonRetrofitClient
import com.rs.callshow.secondbeat.ui.MainActivity
import com.rs.callshow.secondbeat.util.ChannelUtil
import com.rs.callshow.secondbeat.util.MmkvUtil
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import io.reactivex.functions.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date
import u7ac8u7229.u7ac8u77e1u8836u9b1au9c45.u8836u9c45u9f15.u8836u9c45u9f15 as Permission
import u7ac8u7229.u7ac8u77e1u8836u9b1au9c45.u8836u9c45u9f15.u9b1au9b1au9dd9u8c9cu7c72 as RxPermissions
import u7ac8u7229.u9dd9u8836u9f98u7c72u9f98u77e1u9f15u9f47.u8836u9c45u9f15.u8836u9c45u9f15.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u8836u9c45u9f15.蠶鱅鼕 as AgreementStore

class SplashActivityZs : ZMSplashActivity() {
    private var premissDia: PermissionDialog? = null
    private var index = 0
    /**
     * Handler() binds to the looper of the thread that builds the activity, which is the main
     * thread, so mGoMainTask runs on the UI thread.
     */
    private val mHandler = Handler()
    private val mGoMainTask = Runnable { openHome(index) }
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One entry, so the phone request emits once and starts the storage step once.
     */
    val phonePermissions: Array<String> = arrayOf(Manifest.permission.READ_PHONE_STATE)
    /**
     * Two entries, so the storage request emits twice and calls next() twice.
     */
    val storagePermissions: Array<String> = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    @SuppressLint("CheckResult")
    private fun checkAndRequestPermission() {
        // Requests the first server config only for channels without "lm", the opposite test to
        // getZMAllConfig. It runs before the gate below, so it happens even when the prompts are
        // skipped.
        getZMAllConfig1()
        // The prompts run only for an "lm" channel without "vivo" whose stored "permission" time
        // is more than 172,800,000 ms (two days) old. For example, a time saved one day earlier
        // gives 86,400,000, which is within the limit, so next() runs instead.
        if (!ChannelUtil.getChannel(this).contains("lm") || ChannelUtil.getChannel(this)
                .contains("vivo") || (Date().getTime() - MmkvUtil.getLong("permission")
                    ) <= 2 * 24 * 60 * 60 * 1000 || !ChannelUtil.getChannel(this).contains("lm")
        ) {
            next()
            return
        }
        // Saving the time before asking starts the two-day quiet period whatever the user answers.
        MmkvUtil.set("permission", Date().getTime())
        // The flag is set right after, so later runs request the permission without the explainer.
        if (!MmkvUtil.getBoolean("permissdialog_isShow")) {
            premissDia = PermissionDialog(this, "0")
            // The dialog appears after 500 ms. If the system prompt is answered sooner, the answer
            // clears premissDia and the delayed show() is skipped.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    if (premissDia != null) {
                        premissDia!!.show()
                    }
                }, 500
            )
            //记录是否显示过
            MmkvUtil.set("permissdialog_isShow", true)
        }
        val rxPermissions = RxPermissions(this)
        // requestEach emits once per permission in phonePermissions. Each emission closes the
        // explainer dialog and starts the storage step.
        rxPermissions.requestEach(*phonePermissions).subscribe(
            Consumer<Permission> { permission ->
                if (premissDia != null) {
                    premissDia!!.dismiss()
                    premissDia = null
                }
                checkAndRequestPermission2()
            }
        )
    }

    @SuppressLint("CheckResult")
    private fun checkAndRequestPermission2() {
        // Same once-only explainer as the phone step, under its own flag and with dialog type "1".
        if (!MmkvUtil.getBoolean("permissdialog_isShow1")) {
            premissDia = PermissionDialog(this, "1")
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    if (premissDia != null) {
                        premissDia!!.show()
                    }
                }, 500
            )
            //记录是否显示过
            MmkvUtil.set("permissdialog_isShow1", true)
        }
        val rxPermissions = RxPermissions(this)
        rxPermissions.requestEach(*storagePermissions).subscribe(
            Consumer<Permission> { permission ->
                if (premissDia != null) {
                    premissDia!!.dismiss()
                    premissDia = null
                }
                // The first emission dismisses and clears premissDia; the second finds it null and
                // only calls next() again.
                next()
            }
        )
    }

    /**
     * 获取协议列表
     */
    private fun getAgreementList() {
        // The request runs in a coroutine on the main dispatcher. Any exception is caught and
        // ignored, so a failed fetch writes nothing and does not stop the splash.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val response = CoomonRetrofitClient(2).getService().getAgreementConfig()
                if (response.code == 200 && response.data != null) {
                    val listData = response.data
                    listData.forEach {
                        // Each protocolType maps to its own stored key; for example, type 2 saves
                        // its URL as "user_agreement". Null entries and other types are skipped.
                        when (it?.protocolType) {
                            1 -> MmkvUtil.set("privacy_agreement", it.protocolUrl)
                            2 -> MmkvUtil.set("user_agreement", it.protocolUrl)
                            7 -> MmkvUtil.set("sdk_list_agreement", it.protocolUrl)
                            8 -> MmkvUtil.set("detailed_list_agreement", it.protocolUrl)
                        }
                    }
                }
            } catch (e: Exception) { }
        }
    }

    /**
     * Called only from onAgree for channels without "lm", so when agreement is already stored,
     * this class does not run it. preInit comes before init.
     */
    private fun initUM() {
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", ChannelUtil.getChannel(this))
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", ChannelUtil.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, "")
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setProcessEvent(true)

        LuckHelper.init(
            this, "YOUR_LUCK_APP_ID",
            "YOUR_LUCK_APP_KEY"
        )

        /*極光推送*/
        JPushInterface.init(this)
        /*初始化sdk*/
        (MyMPApplication.getContext() as MyMPApplication).initZMBase()
        (MyMPApplication.getContext() as MyMPApplication).initZMService()
        (MyMPApplication.getContext() as MyMPApplication).initZMReceiver()
    }

    private fun openHome(index: Int) {
        // CLEAR_TOP together with finish() leaves no splash beneath MainActivity, so back from
        // home does not return here.
        startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
        finish()
    }

    override fun getZMAllConfig() {
        // Only "lm" channels request the config here, and initZMSplsh runs when it completes. The
        // boolean tells whether the device runs Android 12 (S) or later.
        if (ChannelUtil.getChannel(this).contains("lm")) {
            YSky.reqYFirstSerConfig({ this.initZMSplsh() }, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        }
    }

    fun getZMAllConfig1() {
        if (!ChannelUtil.getChannel(this).contains("lm")) {
            YSky.reqYFirstSerConfig({ this.initZMSplsh() }, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        }
    }

    override fun initZMData() {
    }

    override fun setZMLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initZMView(savedInstanceState: Bundle?) {
        getAgreementList()   // 获取app协议
        // Saved consent skips the dialog; otherwise the permission flow waits for onAgree.
        if (AgreementStore.isAgreed()) {
            checkAndRequestPermission()
        } else {
            AgreementDialog.showAgreementDialog(this, object : AgreementDialog.AgreementCallBack {
                override fun onAgree() {
                    AgreementStore.setAgreed(true)
                    if (!ChannelUtil.getChannel(this@SplashActivityZs).contains("lm")) {
                        //点击过则上报
                        if (YMmkvUtils.getBoolean("agreementDialogIsClick")) {
                            YSky.reportAgreementClick()
                        }
                        initUM()
                    }
                    checkAndRequestPermission()
                }

                override fun onDelay() {
                    // Declining closes the splash without opening home.
                    finish()
                }
            })
        }
    }

    /**
     * 帶時間差的處理
     */
    fun next() {
        // premissDia is dismissed here but not cleared.
        if (premissDia != null) {
            premissDia!!.dismiss()
        }
        setReportAndBj()
        // Home opens 4000 ms after next(), so the splash stays on screen for a fixed wait. next()
        // can run from more than one callback, so a pending mGoMainTask is dropped first and home
        // opens once.
        mHandler.removeCallbacks(mGoMainTask)
        mHandler.postDelayed(mGoMainTask, 4000)
        // Runs on every next() call, so twice when the storage step emits twice.
        YSky.deviceYActive()
    }

    private fun setReportAndBj() {
        // The file is written only when it is absent and isYMarker() is true.
        if (!YSky.isYBjFileExistx()) {
            if (YSky.isYMarker()) {
                YSky.writeYBjFilex(this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // mGoMainTask is posted on mHandler, so it is cleared too and can't open home after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null)
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed, so the user can't leave the splash during the wait; other keys get the
        // default handling.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
