/*
 * Shows the contact-support page by filling the shared info layout with a fixed title and the
 * contact text from the string resources.
 */
package com.rs.callshow.secondbeat.ui.mine

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.rs.callshow.secondbeat.R

class CFContactMPActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info)
        findViewById<TextView>(R.id.tv_title).text = "联系客服"
        findViewById<TextView>(R.id.tv_info).text = getString(R.string.contact_line)
    }
}
