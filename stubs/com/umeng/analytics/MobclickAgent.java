// Stand-in for the analytics SDK: events go to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public final class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    private MobclickAgent() {
    }

    /**
     * Only logs here, whereas Umeng's onEvent records the event for upload.
     */
    public static void onEvent(Context context, String eventId) {
        Log.d("MobclickAgent", eventId);
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
