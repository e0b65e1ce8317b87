/*
 * Opens the launch entry of a fixed browser package if it is installed, then closes itself without
 * ever setting a layout of its own.
 */
package com.rs.callshow.secondbeat.ui.home;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class MPBrowserActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getPackageManager().getLaunchIntentForPackage("com.heytap.browser");
        // No launch intent when the browser is not installed
        if (intent != null) {
            startActivity(intent);
        }
        // Runs whether or not the browser launched, so this activity never lingers on the back
        // stack.
        finish();
    }
}
