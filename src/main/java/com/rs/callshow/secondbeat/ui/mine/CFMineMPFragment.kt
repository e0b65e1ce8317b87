/*
 * Backs the profile menu screen. It routes each menu row to another screen or web page, optionally
 * shows an interstitial ad first, and decides whether the protect icon is shown. initView
 * registers the row handlers, and each one passes its navigation to loadGGInt, which runs it
 * either straight away or after an ad is closed. onResume and the result from the protect screen
 * both call getWarnStatu. getWarnStatu picks a set of permission and app-ops checks by
 * manufacturer string, toggles iv_protect, and persists the combined outcome under "pre".
 * getWarnStatu writes the manufacturer and notification fields before getNotificationPre reads
 * them, so getNotificationPre depends on being called from inside it.
 */
package com.rs.callshow.secondbeat.ui.mine

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.annotation.RequiresApi

import com.talrevo.base.YSky
import com.talrevo.luck.listener.YResultCallBack
import com.talrevo.luck.na_and_vi.LuckSource
import com.rs.callshow.secondbeat.R
import com.rs.callshow.secondbeat.dilog.PermissionMPWarningDialog
import com.rs.callshow.secondbeat.phonecall.LocalVideoListMPActivity
import com.rs.callshow.secondbeat.ui.base.BaseMPFragment
import com.rs.callshow.secondbeat.ui.web.WebHelper
import com.rs.callshow.secondbeat.util.AppRomutils
import com.rs.callshow.secondbeat.util.DeviceUtils
import com.rs.callshow.secondbeat.util.LockUtil
import com.rs.callshow.secondbeat.util.NotificationsUtils
import com.rs.callshow.secondbeat.util.RxUtils
import com.rs.callshow.secondbeat.util.SPUtils
import com.rs.callshow.secondbeat.util.StatusBarUtil
import com.umeng.analytics.MobclickAgent

import u7ac8u7229.u7ac8u77e1u8836u9b1au9c45.u8836u9c45u9f15.PermissionRequester
import u8c9cu8c9cu7cf4u8836u9f15u8836u7cf4.u8836u9c45u9f15.u8836u9c45u9f15.u9f98u9c45u7c72u7cf4u8c9cu9c45.AnkoInternals

class CFMineMPFragment : BaseMPFragment() {
    override fun setLayoutResId(): Int {
        return R.layout.fragment_mine
    }

    /**
     * Request code for the protect screen. onActivityResult matches on it, and it is the only
     * request code this fragment starts an activity with.
     */
    val PROTECT = 2
    /**
     * Set from DeviceUtils on every getWarnStatu call. It is compared by exact, case-sensitive
     * equality, so any other spelling falls into the default branch.
     */
    private var manufacturer: String? = null
    /**
     * Refreshed by getWarnStatu before getNotificationPre reads it. It stays false until the first
     * refresh.
     */
    private var notificationEnabled = false
    /**
     * Only written on API 26 and above. Older devices never read it, so its default false there
     * has no effect.
     */
    private var notificationChannelEnabled = false

    /**
     * Loads a native ad into fl_container only when both YSky flags are true. The cast requires
     * the fragment's context to be an Activity, and view!! requires the view to already exist.
     */
    override fun initData() {
        if (YSky.getYIsShow() && YSky.isYTagApp()) {
            LuckSource.Builder(
                context as Activity,
                YSky.findXBeanByPositionId(YSky.decode(YSky.XT_NATIVE))
            ).setViewGroup(view!!.findViewById<FrameLayout>(R.id.fl_container)).setPreload(true).builder().load()
        }
    }

    /**
     * Every row registers through RxUtils.doubleClick. All rows except rl_set_local hand their
     * action to loadGGInt, so navigation waits for any interstitial to close. rl_set_local asks
     * for storage permissions first and shows the ad only after the permission result arrives.
     */
    override fun initView() {
        StatusBarUtil.setPaddingSmart(activity!!, view!!.findViewById<RelativeLayout>(R.id.rl_mine_top))
        RxUtils.doubleClick(view!!.findViewById<ImageView>(R.id.iv_protect), object : RxUtils.OnEvent {
            override fun onEventClick() {
                loadGGInt {
                    // Started for a result so that returning from the protect screen re-runs the
                    // icon check in onActivityResult even before onResume.
                    startActivityForResult(
                        Intent(activity, CFProtectMPActivity::class.java),
                        PROTECT
                    )
                }
            }
        })
        RxUtils.doubleClick(view!!.findViewById<RelativeLayout>(R.id.rl_call_show), object : RxUtils.OnEvent {
            override fun onEventClick() {
                loadGGInt {
                    AnkoInternals.internalStartActivity(requireActivity(), CFCallHistoryMPActivity::class.java, arrayOf())
                }
            }
        })
        RxUtils.doubleClick(view!!.findViewById<RelativeLayout>(R.id.rl_set_local), object : RxUtils.OnEvent {
            override fun onEventClick() {
                checkAndRequestPermission()
            }
        })
        RxUtils.doubleClick(view!!.findViewById<RelativeLayout>(R.id.rl_setting), object : RxUtils.OnEvent {
            override fun onEventClick() {
                loadGGInt {
                    AnkoInternals.internalStartActivity(requireActivity(), CFMineMPActivity::class.java, arrayOf())
                }
            }
        })
        RxUtils.doubleClick(view!!.findViewById<RelativeLayout>(R.id.rl_xy), object : RxUtils.OnEvent {
            override fun onEventClick() {
                loadGGInt {
                    // The analytics event is recorded inside the callback, so it is logged only
                    // when the page actually opens, after any ad has closed.
                    MobclickAgent.onEvent(getContext(), "yhxy")
                    WebHelper.showWeb1(getContext(), "user_agreement", "用户协议")
                }
            }
        })
        RxUtils.doubleClick(view!!.findViewById<RelativeLayout>(R.id.rl_ys), object : RxUtils.OnEvent {
            override fun onEventClick() {
                loadGGInt {
                    MobclickAgent.onEvent(getContext(), "ysxy")
                    WebHelper.showWeb1(getContext(), "privacy_agreement", "隐私协议")
                }
            }
        })
        RxUtils.doubleClick(view!!.findViewById<RelativeLayout>(R.id.rl_gywm), object : RxUtils.OnEvent {
            override fun onEventClick() {
                loadGGInt {
                    MobclickAgent.onEvent(getActivity(), "gywm")
                    AnkoInternals.internalStartActivity(requireActivity(), CFAboutUsMPActivity::class.java, arrayOf())
                }
            }
        })
        RxUtils.doubleClick(view!!.findViewById<RelativeLayout>(R.id.rl_lxkf_mine), object : RxUtils.OnEvent {
            override fun onEventClick() {
                loadGGInt {
                    MobclickAgent.onEvent(getActivity(), "lxkf")
                    AnkoInternals.internalStartActivity(requireActivity(), CFContactMPActivity::class.java, arrayOf())
                }
            }
        })
        RxUtils.doubleClick(view!!.findViewById<RelativeLayout>(R.id.rl_yjfk_mine), object : RxUtils.OnEvent {
            override fun onEventClick() {
                loadGGInt {
                    MobclickAgent.onEvent(getActivity(), "yjfk")
                    AnkoInternals.internalStartActivity(requireActivity(), CFFeedbackMPActivity::class.java, arrayOf())
                }
            }
        })
        RxUtils.doubleClick(view!!.findViewById<RelativeLayout>(R.id.rl_sdk), object : RxUtils.OnEvent {
            override fun onEventClick() {
                loadGGInt {
                    WebHelper.showWeb1(requireContext(), "sdk_list_agreement", "第三方SDK列表")
                }
            }
        })
        RxUtils.doubleClick(view!!.findViewById<RelativeLayout>(R.id.rl_detailed), object : RxUtils.OnEvent {
            override fun onEventClick() {
                loadGGInt {
                    WebHelper.showWeb1(requireContext(), "detailed_list_agreement", "收集个人信息明示清单")
                }
            }
        })
    }

    /**
     * Requests both storage permissions. For each result the subscriber receives, it shows the
     * interstitial regardless of the outcome, then opens the local video list if granted or a
     * warning dialog if not.
     */
    @SuppressLint("CheckResult")
    private fun checkAndRequestPermission() {
        PermissionRequester(this)
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe { permission ->
                loadGGInt {
                    if (permission.granted) {
                        AnkoInternals.internalStartActivity(requireActivity(), LocalVideoListMPActivity::class.java, arrayOf())
                    } else {
                        PermissionMPWarningDialog(activity!!).show()
                    }
                }
            }
    }

    /**
     * When both YSky flags are true, then runs only from the ad's onClose callback, and onSuccess
     * does nothing. When the flags are not both true, then runs synchronously. A null then just
     * loads the ad, or does nothing on the non-ad path.
     */
    fun loadGGInt(then: (() -> Unit)? = null) {
        if (YSky.getYIsShow() && YSky.isYTagApp()) {
            LuckSource.Builder(
                requireActivity(),
                YSky.findXBeanByPositionId(YSky.decode(YSky.XT_INTERSTITIAL))
            ).setPreload(true).setYResultCallBack(object : YResultCallBack {
                override fun onClose() {
                    then?.invoke()
                }

                override fun onSuccess() {
                }
            }).builder().load()
        } else {
            then?.invoke()
        }
    }


    /**
     * Ignores resultCode and data. Any return carrying the PROTECT code re-applies the same
     * visibility rule as onResume.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            PROTECT -> {
                if (YSky.isYMarker()) {
                    view!!.findViewById<ImageView>(R.id.iv_protect).visibility = View.VISIBLE
                    getWarnStatu()
                } else {
                    view!!.findViewById<ImageView>(R.id.iv_protect).visibility = View.GONE
                }
            }
        }
    }


    /**
     * Shows the icon first when YSky.isYMarker() is true, then lets getWarnStatu hide it. Example:
     * the marker is true and every check passes, so the icon goes VISIBLE and then GONE, and "pre"
     * is stored as true. When the marker is false, the icon is hidden and "pre" is left untouched.
     */
    override fun onResume() {
        super.onResume()
        if (YSky.isYMarker()) {
            view!!.findViewById<ImageView>(R.id.iv_protect).visibility = View.VISIBLE
            getWarnStatu()
        } else {
            view!!.findViewById<ImageView>(R.id.iv_protect).visibility = View.GONE
        }
    }

    /**
     * 获取保活警告状态
     */
    private fun getWarnStatu() {
        // Each branch ORs negated checks, so a single failing check keeps the icon visible and
        // stores false. Only a device passing every check in its branch hides the icon and stores
        // true.
        manufacturer = DeviceUtils.getManufacturer()
        notificationEnabled = NotificationsUtils.areNotificationsEnabled(requireActivity())
        // Evaluated after notificationEnabled has been refreshed on the line above, which
        // getNotificationPre relies on.
        val notificationPre: Boolean = getNotificationPre()
        if ("Xiaomi" == manufacturer) {
            // This branch adds the two reflective app-ops checks, canShowLockView and
            // canBackgroundStart, on top of the overlay, autostart and LockUtil checks.
            if (!notificationPre || !checkFloatPermission(requireActivity()) || !canShowLockView(
                    requireActivity()
                )
                || !canBackgroundStart(requireActivity()) || !AppRomutils.isAutoStartAllowed(
                    activity
                ) || !LockUtil.isNoOption(activity) || !LockUtil.isStatAccessPermissionSet(activity)
            ) {
                view!!.findViewById<ImageView>(R.id.iv_protect).visibility = View.VISIBLE
                // Persisted so that the latest outcome survives beyond this fragment instance.
                SPUtils.getInstance().put("pre", false)
            } else {
                view!!.findViewById<ImageView>(R.id.iv_protect).visibility = View.GONE
                SPUtils.getInstance().put("pre", true)
            }
        } else if ("vivo" == manufacturer) {
            // This branch uses the provider-based status integers instead of boolean checks, and
            // counts any value other than 0 as not granted. Example: an overlay status of 1 makes
            // the whole condition true, so the icon stays visible.
            if (!notificationPre || getFloatPermissionStatus(requireActivity()) != 0 || getvivoBgStartActivityPermissionStatus(
                    requireActivity()
                ) != 0
                || getVivoLockStatus(
                    requireActivity()
                ) != 0 || !AppRomutils.isAutoStartAllowed(
                    activity
                ) || !LockUtil.isNoOption(activity) || !LockUtil.isStatAccessPermissionSet(activity)
            ) {
                view!!.findViewById<ImageView>(R.id.iv_protect).visibility = View.VISIBLE
                SPUtils.getInstance().put("pre", false)
            } else {
                view!!.findViewById<ImageView>(R.id.iv_protect).visibility = View.GONE
                SPUtils.getInstance().put("pre", true)
            }
        } else if ("OPPO" == manufacturer) {
            // The third branch and the default branch below test the same set: notifications,
            // overlay, autostart and the two LockUtil checks.
            if (!notificationPre || !checkFloatPermission(requireActivity())
                || !AppRomutils.isAutoStartAllowed(
                    activity
                ) || !LockUtil.isNoOption(activity) || !LockUtil.isStatAccessPermissionSet(activity)
            ) {
                view!!.findViewById<ImageView>(R.id.iv_protect).visibility = View.VISIBLE
                SPUtils.getInstance().put("pre", false)
            } else {
                view!!.findViewById<ImageView>(R.id.iv_protect).visibility = View.GONE
                SPUtils.getInstance().put("pre", true)
            }
        } else {
            if (!notificationPre || !checkFloatPermission(requireActivity())
                || !AppRomutils.isAutoStartAllowed(
                    activity
                ) || !LockUtil.isNoOption(
                    activity
                ) || !LockUtil.isStatAccessPermissionSet(activity)
            ) {
                view!!.findViewById<ImageView>(R.id.iv_protect).visibility = View.VISIBLE
                SPUtils.getInstance().put("pre", false)
            } else {
                view!!.findViewById<ImageView>(R.id.iv_protect).visibility = View.GONE
                SPUtils.getInstance().put("pre", true)
            }
        }
    }

    /**
     * On API 26 and above, both app-level notifications and the channel with id "Notifa" must be
     * enabled. Below 26, only app-level notifications are considered.
     */
    fun getNotificationPre(): Boolean {
        return if (Build.VERSION.SDK_INT >= 26) {
            notificationChannelEnabled = NotificationsUtils.checkNotificationsChannelEnabled(
                requireActivity(), "Notifa"
            )
            notificationEnabled && notificationChannelEnabled
        } else {
            notificationEnabled
        }
    }

    /**
     * vivo锁屏显示权限状态
     */
    fun getVivoLockStatus(context: Context): Int {
        // Starts at 1, which callers treat as not granted. It stays 1 when the provider is absent,
        // returns no cursor, has no matching row, or the query throws.
        var state = 1
        val uri =
            Uri.parse("content://com.vivo.permissionmanager.provider.permission/control_locked_screen_action")
        val selection =
            "pkgname = ?"
        val selectionArgs = arrayOf(context.packageName)
        try {
            // Filters rows to this app's own package name through the pkgname selection argument.
            val cursor = context.contentResolver.query(uri, null, selection, selectionArgs, null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    state =
                        cursor.getInt(cursor.getColumnIndex("currentstate"))
                    cursor.close()
                } else {
                    cursor.close()
                }
            }
        } catch (t: Throwable) {
            (t as java.lang.Throwable).printStackTrace()
        }
        return state
    }

    /**
     * vivo后台启动活动权限
     */
    fun getvivoBgStartActivityPermissionStatus(context: Context): Int {
        // Follows the same query-and-default-to-1 pattern as getVivoLockStatus, against the
        // background activity start table.
        var state = 1
        val uri = Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity")
        val selection = "pkgname = ?"
        val selectionArgs = arrayOf(context.packageName)
        try {
            val cursor = context.contentResolver.query(uri, null, selection, selectionArgs, null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    state = cursor.getInt(cursor.getColumnIndex("currentstate"))
                    cursor.close()
                } else {
                    cursor.close()
                }
            }
        } catch (t: Throwable) {
            (t as java.lang.Throwable).printStackTrace()
        }
        return state
    }

    /**
     * Calls checkOpNoThrow through reflection with a numeric op code that has no public constant,
     * for this process's uid and package. It returns true only for MODE_ALLOWED. Any failure,
     * including the null-assertion failure on the manager below KitKat, is caught and yields
     * false.
     */
    fun canShowLockView(context: Context): Boolean {
        var mAppOpsManager: AppOpsManager? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mAppOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        }
        try {
            val method = mAppOpsManager!!.javaClass.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            )
            val mode = method.invoke(
                mAppOpsManager, 10020,
                Process.myUid(), context.packageName
            ) as Int
            return mode == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Uses the same reflective checkOpNoThrow pattern as canShowLockView with a different op code,
     * but obtains the manager without a version check.
     */
    private fun canBackgroundStart(context: Context): Boolean {
        val mAppOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        try {
            val method = mAppOpsManager.javaClass.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java
            )
            val mode = method.invoke(
                mAppOpsManager, 10021,
                Process.myUid(), context.packageName
            ) as Int
            return mode == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 检测是否开启悬浮窗权限
     *
     * @return true 拥有悬浮窗权限，false 没有悬浮窗权限
     */
    fun checkFloatPermission(context: Context): Boolean {
        // Devices below KitKat are reported as having overlay permission without any check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return true
        }
        var result = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // API 23 and above uses the public overlay API.
            result = Settings.canDrawOverlays(requireActivity())
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On API 19 to 22, everything is done through reflection. It reads the service name
            // constant, fetches the manager, calls checkOp with a fixed op code and the calling
            // uid, and compares the result with the reflectively read MODE_ALLOWED. Any exception
            // leaves result false.
            try {
                val cls = Class.forName("android.content.Context")
                val declaredField = cls.getDeclaredField("APP_OPS_SERVICE")
                declaredField.isAccessible = true
                // A missing or non-String field value ends the check early with false.
                val obj = declaredField[cls] as? String ?: return false
                val mAppOpsManager = cls.getMethod("getSystemService", String::class.java)
                    .invoke(context, obj)
                val cls2 = Class.forName("android.app.AppOpsManager")
                val MODE_ALLOWED = cls2.getDeclaredField("MODE_ALLOWED")
                MODE_ALLOWED.isAccessible = true
                val method = cls2.getMethod(
                    "checkOp",
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java
                )
                val mode: Int = method.invoke(
                    mAppOpsManager, 24, Binder.getCallingUid(),
                    context.packageName
                ) as Int
                result = mode == MODE_ALLOWED.getInt(cls2)
            } catch (ignored: Exception) {
            }
        }
        return result
    }

    /**
     * Returns the raw "currentlmode" value from the first provider, where getWarnStatu treats 0 as
     * allowed. A null cursor or an empty result falls through to getFloatPermissionStatus2.
     * requireNotNull throws IllegalArgumentException for a null context. Unlike the lock and
     * background queries, there is no try/catch here, so an exception from query reaches the
     * caller.
     */
    fun getFloatPermissionStatus(context: Context?): Int {
        requireNotNull(context) { "context is null" }
        val status: Int
        val uri =
            Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp")
        val selection =
            "pkgname = ?"
        val selectionArgs = arrayOf(context.packageName)
        val cursor = context.contentResolver.query(uri, null, selection, selectionArgs, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                status =
                    cursor.getInt(cursor.getColumnIndex("currentlmode"))
                cursor.close()
            } else {
                cursor.close()
                return getFloatPermissionStatus2(context)
            }
        } else {
            return getFloatPermissionStatus2(context)
        }
        return status
    }

    /**
     * Second overlay lookup, reading the "currentmode" column. It defaults to 1 (not allowed) when
     * the cursor is null or has no row, and also has no exception handling.
     */
    private fun getFloatPermissionStatus2(context: Context): Int {
        var status = 1
        val uri =
            Uri.parse("content://com.vivo.permissionmanager.provider.permission/float_window_apps")
        val selection =
            "pkgname = ?"
        val selectionArgs = arrayOf(context.packageName)
        val cursor = context.contentResolver.query(uri, null, selection, selectionArgs, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                status =
                    cursor.getInt(cursor.getColumnIndex("currentmode"))
                cursor.close()
            } else {
                cursor.close()
            }
        } else {
            status = 1
        }
        return status
    }

    /**
     * Asks PowerManager whether this app's package is exempt from battery optimizations. The
     * annotation restricts callers to API 23 and above.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun isIgnoringBatteryOptimizations(): Boolean {
        val powerManager =
            requireActivity().getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(requireActivity().packageName)
    }
}
