/*
 * Hosts CFMineMPFragment in a bare FragmentActivity built when the test class is created, so each
 * test gets a fresh host. One test clicks every row and checks which screen its intent names,
 * loading the web rows' pages from URLs stored in MmkvUtil. The other toggles overlay permission,
 * with a resolver registered for usage-access settings, and resumes the host so the protect icon
 * and the "pre" flag follow the result. The marker flag is cleared after each test.
 */
package com.rs.callshow.secondbeat.ui.mine

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.rs.callshow.secondbeat.R
import com.rs.callshow.secondbeat.phonecall.LocalVideoListMPActivity
import com.rs.callshow.secondbeat.ui.web.WebMPActivity
import com.rs.callshow.secondbeat.util.MmkvUtil
import com.rs.callshow.secondbeat.util.SPUtils
import com.talrevo.base.YSky
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class CFMineMPFragmentTest {
    private val fragment = CFMineMPFragment()
    /**
     * commitNow attaches the fragment right away, so requireView works in the tests.
     */
    private val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().also {
        it.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    @After
    fun resetFlags() = YSky.setYMarker(false)

    @Test
    fun rowsOpenTheirScreens() {
        // Storage is granted up front so that each click is expected to start its screen directly.
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val pages = mapOf(R.id.rl_xy to "user_agreement", R.id.rl_ys to "privacy_agreement",
            R.id.rl_sdk to "sdk_list_agreement", R.id.rl_detailed to "detailed_list_agreement")
        // Each agreement key is set to a URL containing that key's name, so the loaded URL shows
        // which key the page read. For example, rl_ys reads privacy_agreement and loads
        // .../privacy_agreement.html.
        pages.values.forEach { MmkvUtil.set(it, "http://127.0.0.1/page/$it.html") }
        // Fixed screens are merged with the four agreement rows, all of which open WebMPActivity.
        val rows = mapOf(R.id.iv_protect to CFProtectMPActivity::class.java, R.id.rl_call_show to CFCallHistoryMPActivity::class.java,
            R.id.rl_set_local to LocalVideoListMPActivity::class.java, R.id.rl_setting to CFMineMPActivity::class.java,
            R.id.rl_gywm to CFAboutUsMPActivity::class.java, R.id.rl_lxkf_mine to CFContactMPActivity::class.java,
            R.id.rl_yjfk_mine to CFFeedbackMPActivity::class.java) + pages.mapValues { WebMPActivity::class.java }
        for ((id, screen) in rows) {
            fragment.requireView().findViewById<View>(id).performClick()
            // nextStartedActivity removes each intent as it is read, so every loop step sees only
            // its own click.
            val intent = shadowOf(host.get()).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            if (screen == WebMPActivity::class.java) {
                val web = Robolectric.buildActivity(WebMPActivity::class.java, intent).setup().get()
                assertEquals("http://127.0.0.1/page/${pages[id]}.html", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
            }
        }
    }

    @Test
    fun protectIconShowsWhileACheckFails() {
        YSky.setYMarker(true)
        ShadowSettings.setCanDrawOverlays(true)
        // A resolver for the usage-access settings intent is registered. Together with overlay
        // permission, this lets the checks pass, so the icon hides and "pre" is true.
        val usage = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "settings"; name = "Usage" } }
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .addResolveInfoForIntent(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), usage)
        // Pausing and resuming reruns the checks the fragment makes on resume.
        host.pause().resume()
        val icon = fragment.requireView().findViewById<View>(R.id.iv_protect)
        assertEquals(View.GONE, icon.visibility)
        assertTrue(SPUtils.getInstance().getBoolean("pre"))
        // Taking overlay permission away makes one check fail, so the icon shows and "pre" turns
        // false.
        ShadowSettings.setCanDrawOverlays(false)
        host.pause().resume()
        assertEquals(View.VISIBLE, icon.visibility)
        assertFalse(SPUtils.getInstance().getBoolean("pre"))
    }
}
