/*
 * Collects feedback text and posts it to the server on a coroutine tied to the activity's
 * lifecycle. Blank input is refused with a toast before any request is made. A reply with code 200
 * thanks the user and closes the page, while any other code or a thrown exception shows a retry
 * toast.
 */
package com.rs.callshow.secondbeat.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.rs.callshow.secondbeat.R
import com.rs.callshow.secondbeat.net.CoomonRetrofitClient
import kotlinx.coroutines.launch

class CFFeedbackMPActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        val input = findViewById<EditText>(R.id.et_feedback)
        findViewById<View>(R.id.btn_submit).setOnClickListener {
            // Trimming first means input made only of spaces counts as empty.
            val text = input.text.toString().trim()
            if (text.isEmpty()) {
                Toast.makeText(this, "请输入您的意见或建议", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            lifecycleScope.launch {
                // A failed request keeps the screen open, so what was typed is not lost.
                val sent = try {
                    // A new client is built on every submit, and only code 200 counts as sent.
                    CoomonRetrofitClient(2).getService().postFeedback(mapOf("content" to text)).code == 200
                } catch (e: Exception) {
                    false
                }
                if (sent) {
                    Toast.makeText(this@CFFeedbackMPActivity, "感谢您的反馈", Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    Toast.makeText(this@CFFeedbackMPActivity, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
