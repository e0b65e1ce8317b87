/*
 * Checks MainActivity's bottom tabs. At start only CFHomeMPFragment is visible; tapping tab_ring
 * or tab_mine leaves just that tab's fragment visible and marks the tapped tab as selected.
 */
package com.rs.callshow.secondbeat.ui

import android.widget.TextView
import com.rs.callshow.secondbeat.R
import com.rs.callshow.secondbeat.ui.home.CFHomeMPFragment
import com.rs.callshow.secondbeat.ui.mine.CFMineMPFragment
import com.rs.callshow.secondbeat.ui.ring.CFRingMPFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun tabTapShowsItsFragment() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Filters on isVisible, so fragments kept hidden in the manager do not count. Each
        // assertion needs exactly one class.
        fun visible() = main.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass }
        assertEquals(listOf(CFHomeMPFragment::class.java), visible())
        main.findViewById<TextView>(R.id.tab_ring).performClick()
        assertEquals(listOf(CFRingMPFragment::class.java), visible())
        main.findViewById<TextView>(R.id.tab_mine).performClick()
        assertEquals(listOf(CFMineMPFragment::class.java), visible())
        assertTrue(main.findViewById<TextView>(R.id.tab_mine).isSelected)
    }
}
