// Stand-in for the ad SDK's splash template: lays out the app's splash and runs its steps. The
// splash-ad step has no ad here.
package com.talrevo.dst.aty.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ZMSplashActivity extends AppCompatActivity {
    protected abstract int setZMLayoutId();

    protected abstract void initZMView(Bundle savedInstanceState);

    protected abstract void initZMData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(setZMLayoutId());
        initZMView(savedInstanceState);
        initZMData();
        getZMAllConfig();
    }

    protected void getZMAllConfig() {
    }

    public void initZMSplsh() {
    }
}
