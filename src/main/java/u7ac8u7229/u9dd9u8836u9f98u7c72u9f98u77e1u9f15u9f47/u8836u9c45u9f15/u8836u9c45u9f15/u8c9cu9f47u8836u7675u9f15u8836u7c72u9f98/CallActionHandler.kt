/*
 * Answers a call audio-only or ends it, acting on one static call that setCall fills. Every
 * handler shares that call and does nothing while it is null.
 */
package u7ac8u7229.u9dd9u8836u9f98u7c72u9f98u77e1u9f15u9f47.u8836u9c45u9f15.u8836u9c45u9f15.u8c9cu9f47u8836u7675u9f15u8836u7c72u9f98

import android.content.Context
import android.telecom.Call
import android.telecom.VideoProfile

/** Answers or ends the call that the in-call service holds. */
class CallActionHandler(private val context: Context) {

    fun pickUp() {
        call?.answer(VideoProfile.STATE_AUDIO_ONLY)
    }

    fun hangUp() {
        call?.disconnect()
    }

    companion object {
        private var call: Call? = null

        @JvmStatic
        fun setCall(call: Call?) {
            this.call = call
        }
    }
}
