/*
 * Shows a web page whose title and address arrive as intent extras, loading it inside the
 * activity's WebView.
 */
package com.rs.callshow.secondbeat.ui.web

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.rs.callshow.secondbeat.R

class WebMPActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title")
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        findViewById<WebView>(R.id.web_view).apply { webViewClient = WebViewClient() }.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
