// Stand-in for the ad SDK's ad loader: no ad is fetched; an ad reports success, then close. A
// native ad shows a plain placeholder in its container.
package com.talrevo.luck.na_and_vi;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talrevo.base.YSky;
import com.talrevo.luck.listener.YResultCallBack;

public final class LuckSource {
    private final Builder builder;

    private LuckSource(Builder builder) {
        this.builder = builder;
    }

    public void load() {
        if (builder.viewGroup != null) {
            TextView ad = new TextView(builder.activity);
            ad.setText("广告");
            builder.viewGroup.removeAllViews();
            builder.viewGroup.addView(ad);
        }
        if (builder.callBack != null) {
            builder.callBack.onSuccess();
            builder.callBack.onClose();
        }
    }

    public static final class Builder {
        private final Activity activity;
        private final YSky.XBean position;
        private YResultCallBack callBack;
        private ViewGroup viewGroup;

        public Builder(Activity activity, YSky.XBean position) {
            this.activity = activity;
            this.position = position;
        }

        public Builder setPreload(boolean preload) {
            return this;
        }

        public Builder setYResultCallBack(YResultCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public Builder setViewGroup(ViewGroup viewGroup) {
            this.viewGroup = viewGroup;
            return this;
        }

        public LuckSource builder() {
            return new LuckSource(this);
        }
    }
}
