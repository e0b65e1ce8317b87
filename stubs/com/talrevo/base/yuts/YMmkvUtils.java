// Stand-in for the ad SDK's key-value store, kept in SharedPreferences.
package com.talrevo.base.yuts;

import android.content.Context;

public final class YMmkvUtils {
    private YMmkvUtils() {
    }

    public static boolean getBoolean(String key) {
        return YIActivityUtil.getInstance().getApplication()
                .getSharedPreferences("ysky", Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
