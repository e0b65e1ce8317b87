/*
 * Shows a full-width window anchored to the bottom of the screen that plays the frame animation on
 * the iv_usage_anim image, and stops it when the activity is destroyed.
 */
package com.rs.callshow.secondbeat.ui.mine

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.rs.callshow.secondbeat.R

class MPUsageDialogActivity : AppCompatActivity() {

    @JvmField
    var drawable: AnimationDrawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_usage_dialog)
        window.setGravity(Gravity.BOTTOM)
        val params = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Assigning the edited attributes back to the window applies the new width and height.
        window.attributes = params

        val ivUsage = findViewById<ImageView>(R.id.iv_usage_anim)
        // This cast throws if the image has no drawable or its drawable is not an
        // AnimationDrawable.
        drawable = ivUsage.drawable as AnimationDrawable
        drawable?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The drawable stays null if onCreate ended before the assignment, so it is checked first.
        if (drawable != null && drawable!!.isRunning) {
            drawable?.stop()
        }
    }
}
