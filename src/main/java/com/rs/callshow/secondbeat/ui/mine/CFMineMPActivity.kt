/*
 * Shows the settings page, reusing the info layout to display the app's version name.
 */
package com.rs.callshow.secondbeat.ui.mine

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.rs.callshow.secondbeat.R

class CFMineMPActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info)
        findViewById<TextView>(R.id.tv_title).text = "设置"
        findViewById<TextView>(R.id.tv_info).text = "当前版本 v" + versionName()
    }
}

/**
 * Reads this package's versionName from the package manager, and a null version name becomes an
 * empty string.
 */
internal fun AppCompatActivity.versionName(): String = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
