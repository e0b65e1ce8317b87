/*
 * MPBrowserActivity, once created, starts a launcher activity of the browser package it looks for
 * and finishes. When that package is not installed, it starts nothing and still finishes. The
 * first test registers such an activity with the package manager shadow.
 */
package com.rs.callshow.secondbeat.ui.home

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MPBrowserActivityTest {
    @Test
    fun forwardsToInstalledBrowserAndFinishes() {
        val browser = ComponentName("com.heytap.browser", "com.heytap.browser.Main")
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        pm.addActivityIfNotPresent(browser)
        // The MAIN/LAUNCHER filter makes the registered activity resolvable as the package's
        // launch entry.
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val activity = Robolectric.buildActivity(MPBrowserActivity::class.java).setup().get()
        assertEquals("com.heytap.browser", shadowOf(activity).nextStartedActivity.component?.packageName)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun finishesWithoutBrowser() {
        val activity = Robolectric.buildActivity(MPBrowserActivity::class.java).setup().get()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}
