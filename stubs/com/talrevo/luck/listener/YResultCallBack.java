// Stand-in for the ad SDK's result callback.
package com.talrevo.luck.listener;

public interface YResultCallBack {
    void onSuccess();

    void onClose();
}
