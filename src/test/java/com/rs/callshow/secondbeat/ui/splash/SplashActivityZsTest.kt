/*
 * Robolectric tests of the splash screen's first-run flow. Each test starts SplashActivityZs and
 * drives time with idle, which advances the paused main looper so that delayed steps run on
 * demand; opened pops the next started activity. The cases cover agreeing in the first-run dialog,
 * declining it, an install already agreed through 蠶鱅鼕, and the lm channel, whose two permission
 * dialogs are both denied.
 */
package com.rs.callshow.secondbeat.ui.splash

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.rs.callshow.secondbeat.R
import com.rs.callshow.secondbeat.TestSupport
import com.rs.callshow.secondbeat.ui.MainActivity
import com.rs.callshow.secondbeat.util.MmkvUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import u7ac8u7229.u9dd9u8836u9f98u7c72u9f98u77e1u9f15u9f47.u8836u9c45u9f15.u8836u9c45u9f15.u7cf4u8836u7ac8u98b1u7675u7c72u9f15u7675u7c3e.u8836u9c45u9f15.蠶鱅鼕
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityZsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun startSplash(): SplashActivityZs = Robolectric.buildActivity(SplashActivityZs::class.java).setup().get()

    /**
     * idleFor moves the looper clock on by ms and runs every task due by then; idle(0) runs only
     * the tasks already due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * nextStartedActivity removes the intent it returns, so each call sees the next one, and null
     * once none is left.
     */
    private fun opened() = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun firstRunAgreesThenOpensHomeWithVideos() {
        TestSupport.startServer()
        startSplash()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(0)
        assertTrue(蠶鱅鼕.isAgreed())
        TestSupport.waitFor { MmkvUtil.getString("detailed_list_agreement").isNotEmpty() }
        // ContentServer turns "/page/..." strings into absolute URLs on its own host, so the
        // stored value ends with this path.
        assertTrue(MmkvUtil.getString("user_agreement").endsWith("/page/user.html"))
        idle(4000)
        val main = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        val home = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        TestSupport.waitFor { (home.findViewById<RecyclerView>(R.id.rcv_video).adapter?.itemCount ?: 0) > 0 }
    }

    @Test
    fun declineFinishesAndOpensNothing() {
        val splash = startSplash()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // 5000 ms is past the 4000 ms the other tests wait for the home screen, so a delayed start
        // would have shown up by now.
        idle(5000)
        assertTrue(!蠶鱅鼕.isAgreed())
        assertTrue(splash.isFinishing)
        assertNull(opened())
    }

    @Test
    fun agreedInstallSkipsTheDialog() {
        蠶鱅鼕.setAgreed(true)
        startSplash()
        assertNull(ShadowDialog.getLatestDialog())
        idle(4000)
        assertEquals(MainActivity::class.java.name, opened())
    }

    @Test
    fun lmChannelAsksBothPermissionsAndGoesOnWhenDenied() {
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData!!.putString("CHANNEL", "lm")
        蠶鱅鼕.setAgreed(true)
        val splash = startSplash()
        repeat(2) {
            idle(500)
            assertTrue(ShadowDialog.getShownDialogs().last() is PermissionDialog)
            TestSupport.answerPermissions(splash, false)
        }
        assertEquals(2, ShadowDialog.getShownDialogs().count { it is PermissionDialog })
        idle(4000)
        // generateSequence stops at the first null, so this checks that MainActivity is the only
        // activity started.
        assertEquals(listOf(MainActivity::class.java.name), generateSequence { opened() }.toList())
    }
}
