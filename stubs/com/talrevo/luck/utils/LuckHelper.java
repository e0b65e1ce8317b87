// Stand-in for the ad SDK's start-up: nothing to start here.
package com.talrevo.luck.utils;

import android.content.Context;

public final class LuckHelper {
    private LuckHelper() {
    }

    public static void init(Context context, String appId, String appKey) {
    }
}
