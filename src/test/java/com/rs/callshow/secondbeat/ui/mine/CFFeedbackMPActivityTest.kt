/*
 * Drives feedback sending through one activity. With nothing listening, a send shows a failure
 * toast and the page stays open. With the server up, blank text is refused with a toast, while
 * real text reaches server.feedback, shows a thank-you toast and finishes the activity.
 */
package com.rs.callshow.secondbeat.ui.mine

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.rs.callshow.secondbeat.R
import com.rs.callshow.secondbeat.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CFFeedbackMPActivityTest {
    @Test
    fun typedTextReachesTheBackendWhileEmptyOrFailedSendsStay() {
        val activity = Robolectric.buildActivity(CFFeedbackMPActivity::class.java).setup().get()
        val input = activity.findViewById<EditText>(R.id.et_feedback)
        val submit = activity.findViewById<View>(R.id.btn_submit)
        // The server is started and stopped at once, so nothing listens on the api port and the
        // first send fails.
        TestSupport.startServer().stop()
        input.setText("来电很清楚")
        submit.performClick()
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "提交失败，请稍后重试" }
        assertFalse(activity.isFinishing)

        val server = TestSupport.startServer()
        // Text made only of spaces counts as empty.
        input.setText("  ")
        submit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast())
        input.setText("来电很清楚")
        submit.performClick()
        // The send answers off the main thread, so the test waits until the activity finishes.
        TestSupport.waitFor { activity.isFinishing }
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast())
        // A single entry shows that the failed send and the blank send never reached the server.
        assertEquals(listOf("来电很清楚"), server.feedback)
    }
}
