// Stand-in for the ad and config SDK's entry point: no server and no ads behind it. The display
// flags and the marker flag are off until a test sets them; the marker file is a real file.
package com.talrevo.base;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;

import com.talrevo.base.yuts.YIActivityUtil;
import com.talrevo.base.ywall.ybean.YWallMsg;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;

public final class YSky {
    public static final String XT_FULLVIDEO = "fullvideo";
    public static final String XT_INTERSTITIAL = "interstitial";
    public static final String XT_NATIVE = "native";
    private static final String BJ_FILE = "ybj.marker";
    private static boolean yIsShow;
    private static boolean yTagApp;
    private static boolean yMarker;

    /** An ad position as the SDK's config names it. */
    public static final class XBean {
        public final String positionId;

        XBean(String positionId) {
            this.positionId = positionId;
        }
    }

    private YSky() {
    }

    public static boolean getYIsShow() {
        return yIsShow;
    }

    public static void setYIsShow(boolean show) {
        yIsShow = show;
    }

    public static boolean isYTagApp() {
        return yTagApp;
    }

    public static void setYTagApp(boolean tagApp) {
        yTagApp = tagApp;
    }

    public static boolean isYMarker() {
        return yMarker;
    }

    public static void setYMarker(boolean marker) {
        yMarker = marker;
    }

    public static String decode(String value) {
        return value;
    }

    public static XBean findXBeanByPositionId(String positionId) {
        return new XBean(positionId);
    }

    /** The first server config: with no server the callback runs at once. */
    public static void reqYFirstSerConfig(Runnable callback, boolean flag) {
        if (callback != null) {
            callback.run();
        }
    }

    private static File bjFile(Context context) {
        return new File(context.getFilesDir(), BJ_FILE);
    }

    public static boolean isYBjFileExistx() {
        return bjFile(YIActivityUtil.getInstance().getApplication()).exists();
    }

    public static void writeYBjFilex(Context context) {
        try {
            bjFile(context).createNewFile();
        } catch (IOException ignored) {
        }
    }

    public static void deviceYActive() {
    }

    public static void reportAgreementClick() {
    }

    /** Opens the system's live-wallpaper chooser and reports back with code 111. */
    public static void showYWallWgX1(Activity activity, boolean flag) {
        try {
            activity.startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
        } catch (Exception ignored) {
        }
        EventBus.getDefault().post(new YWallMsg(111));
    }
}
