/*
 * Shows a call over the lock screen: the number from the start intent, the call-show video when
 * its stored path still exists, and answer and hang-up controls. Taps go to PhoneCallService as a
 * callType extra. The screen changes only when the matching MessageWrap arrives on EventBus:
 * pickUp switches to the in-call state and hangUp closes the screen. start supplies the phone and
 * call-type extras this screen reads.
 */
package com.rs.callshow.secondbeat.phonecall

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.rs.callshow.secondbeat.R
import com.rs.callshow.secondbeat.model.MessageWrap
import com.rs.callshow.secondbeat.util.MmkvUtil
import com.rs.callshow.secondbeat.view.MyVideoPlayer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

/** The call screen: the call-show video behind the caller's number, with answer and hang-up. */
class PhoneCallActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        setContentView(R.layout.activity_phone_call)
        findViewById<TextView>(R.id.tv_call_number).text = intent.getStringExtra(EXTRA_PHONE)
        val video = MmkvUtil.getString("callShowPath")
        // An empty path, or a file deleted since it was set, leaves the video view idle.
        if (video.isNotEmpty() && File(video).exists()) {
            findViewById<MyVideoPlayer>(R.id.video_call).play(video)
        }
        val answer = findViewById<View>(R.id.tv_answer)
        // Only incoming calls get the answer button, so other calls show only hang-up.
        answer.visibility = if (intent.getSerializableExtra(EXTRA_TYPE) == PhoneCallService.CallType.CALL_IN) View.VISIBLE else View.GONE
        answer.setOnClickListener { sendAction("pickUp") }
        findViewById<View>(R.id.tv_hang_up).setOnClickListener { sendAction("hangUp") }
        // Registered after the views exist because the events change them; onDestroy unregisters
        // before the activity goes away.
        EventBus.getDefault().register(this)
    }

    private fun sendAction(type: String) {
        startService(Intent(this, PhoneCallService::class.java).putExtra("callType", type))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: MessageWrap) {
        when (event.message) {
            "pickUp" -> {
                findViewById<View>(R.id.tv_answer).visibility = View.GONE
                findViewById<TextView>(R.id.tv_call_state).text = "通话中"
            }
            "hangUp" -> finish()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_PHONE = "phone"
        private const val EXTRA_TYPE = "callType"

        @JvmStatic
        fun start(context: Context, phone: String?, callType: PhoneCallService.CallType) {
            // NEW_TASK lets a service or application context start this screen.
            context.startActivity(
                Intent(context, PhoneCallActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_PHONE, phone)
                    .putExtra(EXTRA_TYPE, callType)
            )
        }
    }
}
