package com.rs.callshow.secondbeat.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.rs.callshow.secondbeat.R

class CFFeedbackMPActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        findViewById<View>(R.id.btn_submit).setOnClickListener {
            Toast.makeText(this, "感谢您的反馈", Toast.LENGTH_SHORT).show()
            finish()
        }
    }
}
