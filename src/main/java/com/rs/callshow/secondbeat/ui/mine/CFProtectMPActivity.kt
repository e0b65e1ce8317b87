/*
 * Shows a checklist of device settings the app depends on (notifications, floating window,
 * background start, lock-screen display, battery optimization, usage access and a row whose status
 * comes from AppRomutils.궤), and opens the matching system screen for each row. Each getX helper
 * reads one status from the util classes and paints one row: either a done label with the text
 * selected and the row disabled, or an action label with the row clickable. initView records the
 * manufacturer and registers with EventBus, initData wires the click handlers, and onResume picks
 * which rows are visible and refreshes their statuses. Every click first goes through loadGGInt,
 * which may show an interstitial before the action runs. onActivityResult and the YWallMsg event
 * refresh single rows when the user returns.
 */
package com.rs.callshow.secondbeat.ui.mine

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View

import androidx.annotation.RequiresApi

import com.talrevo.base.YSky
import com.talrevo.base.ywall.ybean.YWallMsg
import com.talrevo.luck.na_and_vi.LuckSource
import com.talrevo.luck.listener.YResultCallBack
import com.rs.callshow.secondbeat.R
import com.rs.callshow.secondbeat.dilog.WallPagerMPDialog
import com.rs.callshow.secondbeat.ui.base.BaseMPActivity
import com.rs.callshow.secondbeat.util.AppRomutils
import com.rs.callshow.secondbeat.util.DeviceUtils
import com.rs.callshow.secondbeat.util.LockUtil
import com.rs.callshow.secondbeat.util.MmkvUtil
import com.rs.callshow.secondbeat.util.NotificationsUtils
import com.rs.callshow.secondbeat.util.RxUtils
import com.rs.callshow.secondbeat.util.SPUtils
import com.rs.callshow.secondbeat.util.StatusBarUtil
import com.umeng.analytics.MobclickAgent

import kotlinx.android.synthetic.main.activity_pro.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import u7ac8u7229.u9f15u7229u7c3e.u8836u9c45u9f15.u8836u9c45u9f15.u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98_2 as PermissionRequester
import u7ac8u7229.u9f15u7229u7c3e.u8836u9c45u9f15.u8836u9c45u9f15.u7c72u8836u9c45u77e1.u9b1au9b1au9dd9u8c9cu7c72 as Permissions
import u7ac8u7229.u9f15u7229u7c3e.u8836u9c45u9f15.u8836u9c45u9f15.u7c72u8836u9c45u77e1.u8836u9c45u9f15 as Permission
import u7ac8u7229.u9f15u7229u7c3e.u8836u9c45u9f15.u8836u9c45u9f15.u7ac8u7229.u8836u9c45u9f15 as PermissionCheckListener

class CFProtectMPActivity : BaseMPActivity() {
    /**
     * Filled in initView and compared by exact, case-sensitive equality; while null, every
     * manufacturer check falls through to the generic branch.
     */
    private var manufacturer: String? = null
    /**
     * onActivityResult uses these request codes to pick which row to refresh, so each must stay
     * distinct from the others.
     */
    private val REQUEST_NOTIFA = 1
    private val REQUEST_BACKRUN = 2
    private val REQUEST_CODE_SET_WALLPAPER = 3
    private val RESULT_ACTION_USAGE_ACCESS_SETTINGS = 4

    /**
     * Both flags are written by getStatu and read by getNotification, so a click uses whatever the
     * last refresh saw, and onResume runs getStatu before any click can happen.
     */
    var notificationEnabled = false
    var channelEnabled = false

    /**
     * Bound to the main looper so the delayed guide launches run on the UI thread; onDestroy
     * clears every pending callback.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun setLayoutId(): Int {
        return R.layout.activity_pro
    }

    /**
     * Paints the floating-window row for any manufacturer that onResume does not send to getVivo.
     */
    private fun getFloat() {
        if (AppRomutils.checkFloatPermission(this)) {
            tv_xfc.text = "已修复"
            pro_xfc.isEnabled = false
            tv_xfc.isSelected=true
        } else {
            tv_xfc.text = "去修复"
            pro_xfc.isEnabled = true
            tv_xfc.isSelected=false
        }
    }

    /**
     * The check is negated, so a false result from canShowLockView shows the action label; only
     * called for one manufacturer.
     */
    private fun getMiSp() {
        if (!AppRomutils.canShowLockView(this)) {
            tv_sp.text = "去开启"
            pro_sp.isEnabled = true
            tv_sp.isSelected=false
        } else {
            tv_sp.text = "已开启"
            pro_sp.isEnabled = false
            tv_sp.isSelected=true
        }
    }

    /**
     * The label is tv_ht but the clickable row is pro_nitifa, which is the background-start row
     * wired in initData.
     */
    private fun getMiStatu() {
        if (!AppRomutils.canBackgroundStart(this)) {
            tv_ht.text = "去开启"
            pro_nitifa.isEnabled = true
            tv_ht.isSelected=false
        } else {
            tv_ht.text = "已开启"
            pro_nitifa.isEnabled = false
            tv_ht.isSelected=true
        }
    }

    /**
     * On API 26 and above it opens settings when either the app switch or the channel is off, and
     * below 26 only when the app switch is off. Example: app notifications on but channel off on
     * API 26 opens settings. When nothing is off, no screen and no guide are started.
     */
    fun getNotification() {
        if (Build.VERSION.SDK_INT >= 26) {
            if (!notificationEnabled || !channelEnabled) {
                val intent = Intent()
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                //这种方案适用于 API 26, 即8.0（含8.0）以上可以用
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                // The result returns with REQUEST_NOTIFA, so getStatu repaints the row. About 500
                // ms later MPUsageDialogActivity is started unless onDestroy has cleared the
                // handler.
                startActivityForResult(intent, REQUEST_NOTIFA)
                mHandler.postDelayed({
                    startActivity(Intent(this@CFProtectMPActivity, MPUsageDialogActivity::class.java))
                }, 500)
            }
        } else {
            if (!notificationEnabled) {
                val intent = Intent()
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                //这种方案适用于 API 26 以下
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
                startActivityForResult(intent, REQUEST_NOTIFA)
                mHandler.postDelayed({
                    startActivity(Intent(this@CFProtectMPActivity, MPUsageDialogActivity::class.java))
                }, 500)
            }
        }
    }




    /**
     * Must run before getNotification can make a correct choice, because it stores the two flags
     * that getNotification reads.
     */
    private fun getStatu() {
        //获取是否有通知权限
        notificationEnabled = NotificationsUtils.areNotificationsEnabled(this)
        if (Build.VERSION.SDK_INT >= 26) {
            //获取渠道权限（8.0新增功能）
            channelEnabled = NotificationsUtils.checkNotificationsChannelEnabled(this, "Notifa")
            if (notificationEnabled && channelEnabled) {
                tv_safe_nit.text = "已修复"
                pro_safe_notifa.isEnabled = false
                tv_safe_nit.isSelected=true
            } else {
                tv_safe_nit.text = "去修复"
                pro_safe_notifa.isEnabled = true
                tv_safe_nit.isSelected=false
            }
        } else {
            // The try covers only the pre-26 branch; if it throws, the row keeps its earlier
            // state.
            try {
                if (notificationEnabled) {
                    tv_safe_nit.text = "已修复"
                    pro_safe_notifa.isEnabled = false
                    tv_safe_nit.isSelected=true
                } else {
                    tv_safe_nit.text = "去修复"
                    pro_safe_notifa.isEnabled = true
                    tv_safe_nit.isSelected=false
                }
            } catch (e: Exception) {
            }
        }
    }


    private fun getUsage() {
        // Both checks must pass; if either one fails, the row stays clickable.
        if (LockUtil.isNoOption(this) && LockUtil.isStatAccessPermissionSet(this)) {
            tv_bat_usage.text = "已开启"
            tv_bat_usage.isSelected = true
            pro_usage.isEnabled = false
        } else {
            tv_bat_usage.text = "去开启"
            tv_bat_usage.isSelected = false
            pro_usage.isEnabled = true
        }
    }

    private fun getVivo() {
        // 1 shows the action label and 0 shows the done label. Any other value leaves the row as
        // it was, either the layout default or the last paint.
        when (AppRomutils.getFloatPermissionStatus(this)) {
            1 -> {
                tv_xfc.text = "去修复"
                pro_xfc.isEnabled = true
                tv_xfc.isSelected=false
            }
            0 -> {
                tv_xfc.text = "已修复"
                pro_xfc.isEnabled = false
                tv_xfc.isSelected=true
            }
            else -> {
            }
        }
    }

    private fun getVivoHt() {
        // Unlike getVivo, only 1 shows the action label; every other value, including unexpected
        // ones, counts as enabled.
        when (AppRomutils.getvivoBgStartActivityPermissionStatus(this)) {
            1 -> {
                tv_ht.text = "去开启"
                pro_nitifa.isEnabled = true
                tv_ht.isSelected=false
            }
            else -> {
                tv_ht.text = "已开启"
                pro_nitifa.isEnabled = false
                tv_ht.isSelected=true
            }
        }
    }

    private fun getVivoSp() {
        when (AppRomutils.getVivoLockStatus(this)) {
            1 -> {
                tv_sp.text = "去开启"
                pro_sp.isEnabled = true
                tv_sp.isSelected=false
            }
            else -> {
                tv_sp.text = "已开启"
                pro_sp.isEnabled = false
                tv_sp.isSelected=true
            }
        }
    }

    /**
     * The API M requirement carries over to onResume and onActivityResult, which call this.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun getWhite() {
        if (!AppRomutils.isIgnoringBatteryOptimizations(this)) {
            tv_bat_whit.text = "去开启"
            pro_battery.isEnabled = true
            tv_bat_whit.isSelected=false
        } else {
            tv_bat_whit.text = "已开启"
            pro_battery.isEnabled = false
            tv_bat_whit.isSelected=true
        }
    }

    /**
     * Also painted by onEvent using the same check, so the two branches should stay in step.
     */
    private fun getbz() {
        if (AppRomutils.궤(this)) {
            tv_bz.text = "已开启"
            pro_bz.isEnabled = false
            tv_bz.isSelected=true
        } else {
            tv_bz.text = "去开启"
            pro_bz.isEnabled = true
            tv_bz.isSelected=false
        }
    }




    /**
     * Each click handler wraps its action in loadGGInt, so the system screen opens only after any
     * interstitial closes.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun initData() {
        iv_pro_back.setOnClickListener {
            finish()
        }
        pro_bz.setOnClickListener {
            loadGGInt {

                // Asks for READ_EXTERNAL_STORAGE. If granted, YSky.showYWallWgX1 is shown; if
                // denied, WallPagerMPDialog is shown instead.
                PermissionRequester.鼕蠶鱅爩鬚蠶鬚().籲蠶鱅矡(Permissions.鬚鬚鷙貜籲(android.Manifest.permission.READ_EXTERNAL_STORAGE),
                    object : PermissionCheckListener {
                        override fun onAllPermissionOk(permissions: Array<Permission>?) {
                            YSky.showYWallWgX1(this@CFProtectMPActivity,false)
                        }

                        override fun onPermissionDenied(permissions: Array<Permission>?) {
                            WallPagerMPDialog(this@CFProtectMPActivity).show()
                        }

                    })


            }
        }


        pro_safe_notifa.setOnClickListener {
            loadGGInt {
                getNotification()
            }
        }

        pro_xfc.setOnClickListener {
            loadGGInt {
                // For this manufacturer one exact model substring keeps the generic overlay
                // request; every other model goes to the vendor manager screen.
                if ("vivo" == manufacturer) {
                    if (Build.MODEL.contains("V1921A")) {
                        AppRomutils.requestFloatPermission(this@CFProtectMPActivity)
                    } else {
                        AppRomutils.goVivoMainager(this@CFProtectMPActivity)
                    }
                } else {
                    AppRomutils.requestFloatPermission(this@CFProtectMPActivity)
                }
                mHandler.postDelayed({
                    startActivity(Intent(this@CFProtectMPActivity, MPUsageDialogActivity::class.java))
                }, 500)
            }
        }

        pro_nitifa.setOnClickListener {
            loadGGInt {
                // The two ifs are separate, but only one can match a single manufacturer value.
                // For any other manufacturer the row is hidden, and a click would only start the
                // guide.
                if ("Xiaomi" == manufacturer) {
                    AppRomutils.goMiMainager(this@CFProtectMPActivity)
                }
                if ("vivo" == manufacturer) {
                    AppRomutils.goVivoMainager(this@CFProtectMPActivity)
                }
                mHandler.postDelayed({
                    startActivity(Intent(this@CFProtectMPActivity, MPUsageDialogActivity::class.java))
                }, 500)
            }
        }

        pro_sp.setOnClickListener {
            loadGGInt {
                // Same routing as the background-start row; the lock-screen row has no separate
                // settings target.
                if ("Xiaomi" == manufacturer) {
                    AppRomutils.goMiMainager(this@CFProtectMPActivity)
                }
                if ("vivo" == manufacturer) {
                    AppRomutils.goVivoMainager(this@CFProtectMPActivity)
                }
                mHandler.postDelayed({
                    startActivity(Intent(this@CFProtectMPActivity, MPUsageDialogActivity::class.java))
                }, 500)
            }
        }

        pro_battery.setOnClickListener {
            loadGGInt {
                // The result comes back under REQUEST_BACKRUN, which repaints the battery row
                // through getWhite.
                requestIgnoreBatteryOptimizations()
            }
        }

        // This row is wired through RxUtils.doubleClick rather than setOnClickListener.
        RxUtils.doubleClick(pro_usage, object : RxUtils.OnEvent {
            override fun onEventClick() {
                loadGGInt {
                    val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
                    startActivityForResult(
                        intent,
                        RESULT_ACTION_USAGE_ACCESS_SETTINGS
                    )
                    mHandler.postDelayed({
                        startActivity(Intent(this@CFProtectMPActivity, MPUsageDialogActivity::class.java))
                    }, 500)
                }
            }
        })



        // The usage row is painted here and after its settings result, not in onResume, so changes
        // made elsewhere show only after returning through that result.
        getUsage()
    }


    override fun initView(savedInstanceState: Bundle?) {

        // Sets "isFirst" to true each time this screen's view is created.
        MmkvUtil.set("isFirst", true)
        // Paired with unregister in onDestroy; registering twice without unregistering would make
        // EventBus throw.
        EventBus.getDefault().register(this)
        manufacturer = DeviceUtils.getManufacturer()


        StatusBarUtil.setPaddingSmart(this, rl_pro_top)
        // The switch shows the stored "push" flag and writes every change straight back.
        cb_switch.isChecked = SPUtils.getInstance().getBoolean("push")
        cb_switch.setOnCheckedChangeListener { buttonView, isChecked ->
            SPUtils.getInstance().put("push", isChecked)
        }
    }
    /**
     * When both YSky checks pass, an interstitial is loaded with preload on and `then` runs only
     * from onClose. onSuccess does nothing. Otherwise `then` runs at once. A null `then` turns the
     * call into an ad load alone.
     */
    fun loadGGInt(then: (() -> Unit)? = null) {
        if (YSky.getYIsShow() && YSky.isYTagApp()) {
            LuckSource.Builder(
                this,
                YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))
            )
                .setPreload(true)
                .setYResultCallBack(object : YResultCallBack {
                    override fun onSuccess() {
                    }

                    override fun onClose() {
                        then?.invoke()
                    }
                }).builder().load()
        } else {
            then?.invoke()
        }
    }


    @RequiresApi(Build.VERSION_CODES.M)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            // Dispatches by request code to the row refresh; any exception is swallowed, so the
            // row keeps its old paint.
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode == REQUEST_NOTIFA) {
                getStatu()
            } else if (requestCode == REQUEST_BACKRUN) {
                getWhite()
            } else if (requestCode == REQUEST_CODE_SET_WALLPAPER) {
                getbz()
            } else if (requestCode == RESULT_ACTION_USAGE_ACCESS_SETTINGS) {
                getUsage()
            }
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending guide launches so none start after destroy.
        mHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }


    @RequiresApi(Build.VERSION_CODES.M)
    override fun onResume() {
        super.onResume()
        // Two manufacturers get all 6 rows; every other manufacturer hides the background-start
        // and lock-screen rows and shows 4. The inner branch for one manufacturer does the same as
        // the default.
        if ("Xiaomi" == manufacturer || "vivo" == manufacturer) {
            tv_num.text = "6"
            pro_sp.visibility = View.VISIBLE
            pro_nitifa.visibility = View.VISIBLE
        } else {
            if ("OPPO" == manufacturer) {
                tv_num.text = "4"
                pro_nitifa.visibility = View.GONE
                pro_sp.visibility = View.GONE
            } else {
                tv_num.text = "4"
                pro_sp.visibility = View.GONE
                pro_nitifa.visibility = View.GONE
            }
        }
        // Runs first so the notification flags are up to date before any click reads them.
        getStatu()
        if ("vivo" == manufacturer) {
            getVivo()
        } else {
            getFloat()
        }
        if ("Xiaomi" == manufacturer) {
            getMiStatu()
            getMiSp()
        }
        if ("vivo" == manufacturer) {
            getVivoHt()
            getVivoSp()
        }
        getWhite()
        getbz()

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    fun requestIgnoreBatteryOptimizations() {
        try {
            val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
            // The "package:" URI limits the system dialog to this app; without it the intent does
            // not name which app to exempt.
            intent.setData(Uri.parse("package:" + packageName))
            startActivityForResult(intent, REQUEST_BACKRUN)
        } catch (e: Exception) {
            // If no activity handles the intent, the trace is printed and the battery row stays
            // clickable.
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(wallMsg: YWallMsg) {
        // Only a message whose 궤() value is 111 is handled. It repaints tv_bz the way getbz does
        // and logs one of two analytics events depending on the result.
        if (wallMsg.궤() == 111) {
            if (AppRomutils.궤(this)) {
                tv_bz.text="已开启"
                pro_bz.isEnabled = false
                tv_bz.isSelected=true
                MobclickAgent.onEvent(this, "yy")
            } else {
                MobclickAgent.onEvent(this, "fh")
            }
        }
    }
}
