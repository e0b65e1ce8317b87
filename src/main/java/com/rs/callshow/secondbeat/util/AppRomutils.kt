/*
 * Checks permissions that some phone makers add or guard differently, and opens the settings pages
 * where the user can grant them. App-op checks read an int op by reflection, and vivo checks query
 * that maker's content providers. A failure in a check becomes a "not allowed" answer rather than
 * an exception. Settings screens open through open, which falls back to the app's own details page
 * when the target screen is missing.
 */
package com.rs.callshow.secondbeat.util

import android.app.Activity
import android.app.AppOpsManager
import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.os.Process
import android.provider.Settings

/** Maker-specific permission checks and the settings pages that fix them. */
object AppRomutils {
    /**
     * Base address of vivo's permission provider, to which each vivo check appends its table name.
     */
    private const val VIVO = "content://com.vivo.permissionmanager.provider.permission/"

    /** A MIUI app-op (lock screen 10020, background start 10021, auto start 10008) read by reflection. */
    private fun checkOp(context: Context, op: Int): Boolean = try {
        val ops = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // The int-op overload of checkOpNoThrow is reached by reflection. A missing method or any
        // other exception counts as not allowed.
        AppOpsManager::class.java.getMethod("checkOpNoThrow", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java)
            .invoke(ops, op, Process.myUid(), context.packageName) == AppOpsManager.MODE_ALLOWED
    } catch (e: Exception) {
        false
    }

    /** The column of this package's row in a vendor provider, or null when there is none. */
    private fun query(context: Context, uri: String, column: String): Int? = try {
        // Filters the provider's rows by this package name and reads column from the first match.
        // No cursor or no row gives null, and a missing column throws and is caught as null.
        context.contentResolver.query(Uri.parse(uri), null, "pkgname = ?", arrayOf(context.packageName), null)
            ?.use { if (it.moveToFirst()) it.getInt(it.getColumnIndexOrThrow(column)) else null }
    } catch (t: Throwable) {
        null
    }

    /**
     * Starting a screen that this phone lacks throws, so the app's details settings page is shown
     * instead.
     */
    private fun open(activity: Activity, intent: Intent) = try {
        activity.startActivity(intent)
    } catch (e: Exception) {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName)))
    }

    fun checkFloatPermission(context: Context) = Settings.canDrawOverlays(context)

    fun canShowLockView(context: Context) = checkOp(context, 10020)

    fun canBackgroundStart(context: Context) = checkOp(context, 10021)

    /**
     * Phones not made by Xiaomi always count as allowed. On Xiaomi the auto-start op decides, and
     * context must then be non-null.
     */
    fun isAutoStartAllowed(context: Context?) = DeviceUtils.getManufacturer() != "Xiaomi" || checkOp(context!!, 10008)

    /** vivo statuses: 0 allowed, 1 (also when unknown) not allowed. */
    fun getFloatPermissionStatus(context: Context) =
        query(context, "content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp", "currentlmode")
            ?: query(context, VIVO + "float_window_apps", "currentmode") ?: 1

    /**
     * No matching provider row counts as 1, which means not allowed.
     */
    fun getvivoBgStartActivityPermissionStatus(context: Context) = query(context, VIVO + "start_bg_activity", "currentstate") ?: 1

    fun getVivoLockStatus(context: Context) = query(context, VIVO + "control_locked_screen_action", "currentstate") ?: 1

    fun isIgnoringBatteryOptimizations(context: Context) =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)

    /**
     * Sends the user to the overlay permission screen for this package.
     */
    fun requestFloatPermission(activity: Activity) =
        open(activity, Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)))

    /**
     * Opens vivo's per-app permission page, falling back to the details page as open does.
     */
    fun goVivoMainager(activity: Activity) = open(activity, Intent().setClassName("com.vivo.permissionmanager",
        "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity").putExtra("packagename", activity.packageName))

    /**
     * Opens MIUI's permission editor for this package, or the details page if this phone lacks it.
     */
    fun goMiMainager(activity: Activity) = open(activity, Intent("miui.intent.action.APP_PERM_EDITOR").setClassName("com.miui.securitycenter",
        "com.miui.permcenter.permissions.PermissionsEditorActivity").putExtra("extra_pkgname", activity.packageName))

    /** Whether the current live wallpaper is this app's (false where WallpaperManager can't load, as under Robolectric 4.18 on SDK 35). */
    fun 궤(context: Context) = try {
        WallpaperManager.getInstance(context).wallpaperInfo?.packageName == context.packageName
    } catch (e: LinkageError) {
        false
    }
}
