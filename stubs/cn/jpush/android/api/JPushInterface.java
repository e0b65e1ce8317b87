// Stand-in for the push SDK: no push service here.
package cn.jpush.android.api;

import android.content.Context;

public final class JPushInterface {
    private JPushInterface() {
    }

    /**
     * Empty here, whereas the push library's init starts its push service.
     */
    public static void init(Context context) {
    }
}
