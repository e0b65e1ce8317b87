/*
 * Hosts three tab fragments in fl_main and switches them from the bottom bar. show hides every
 * fragment created so far, creates the chosen one on its first visit and keeps it, then shows it
 * and marks only its tab selected.
 */
package com.rs.callshow.secondbeat.ui

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.rs.callshow.secondbeat.R
import com.rs.callshow.secondbeat.ui.home.CFHomeMPFragment
import com.rs.callshow.secondbeat.ui.mine.CFMineMPFragment
import com.rs.callshow.secondbeat.ui.ring.CFRingMPFragment

/** The three tabs, 首页, 铃声 and 我的, switched by the bottom bar. */
class MainActivity : AppCompatActivity() {
    private val tabs = intArrayOf(R.id.tab_home, R.id.tab_ring, R.id.tab_mine)
    /**
     * Indexed like tabs; a slot stays null until its tab is first shown.
     */
    private val fragments = arrayOfNulls<Fragment>(3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        tabs.forEachIndexed { i, id -> findViewById<TextView>(id).setOnClickListener { show(i) } }
        show(0)
    }

    private fun show(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        fragments.forEach { it?.let(transaction::hide) }
        // Index 0 is home, 1 is ring and any other index is mine. show(2) creates CFMineMPFragment
        // once and reuses it on every later visit.
        val fragment = fragments[index] ?: when (index) {
            0 -> CFHomeMPFragment()
            1 -> CFRingMPFragment()
            else -> CFMineMPFragment()
        }.also {
            fragments[index] = it
            transaction.add(R.id.fl_main, it)
        }
        // commitNow applies the hide, add and show at once instead of queueing them.
        transaction.show(fragment).commitNow()
        tabs.forEachIndexed { i, id -> findViewById<TextView>(id).isSelected = i == index }
    }
}
