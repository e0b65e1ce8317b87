/*
 * Checks that MPUsageDialogActivity sits at the bottom of the window and that its drawable
 * animation runs from setup until the controller destroys the activity.
 */
package com.rs.callshow.secondbeat.ui.mine

import android.view.Gravity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MPUsageDialogActivityTest {
    @Test
    fun bottomSheetRunsItsAnimationUntilDestroyed() {
        val controller = Robolectric.buildActivity(MPUsageDialogActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(Gravity.BOTTOM, activity.window.attributes.gravity)
        assertTrue(activity.drawable!!.isRunning)
        // destroy() runs onDestroy, which is expected to stop the animation.
        controller.destroy()
        assertFalse(activity.drawable!!.isRunning)
    }
}
