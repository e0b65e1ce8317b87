/*
 * Runs the app under Robolectric from its launcher intent and records what is on screen after
 * startup. It takes the activity's window and, if one is still showing, the newest dialog. It
 * prints their visible texts and draws both into one bitmap, with the dialog centered over the
 * activity.
 */
package com.rs.callshow.secondbeat

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rs.callshow.secondbeat.ui.splash.SplashActivityZs
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The start command's host part (README: `mvn -B test -Dtest=AppLauncher`): starts the content
 * stand-in, launches the app's launcher activity as Android would, runs the main looper for a few
 * seconds, then prints the texts on screen and writes the screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun launch() {
        TestSupport.startServer()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(SplashActivityZs::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        // Thirty rounds each advance the main looper's clock by 100 ms and also sleep 100 ms in
        // real time. Together they give delayed posts and background threads about three seconds.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        // The activity window comes first, so it sets the bitmap's size. The dialog is added only
        // while it is showing.
        val screens = listOfNotNull(activity.window.decorView, ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView)
        screens.forEach { printTexts(it) }
        val root = screens.first()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screens.forEach { view ->
            canvas.save()
            // Centers each window on the activity's window. For example, a 1080×1920 root and an
            // 800×400 dialog give an offset of (140, 760).
            canvas.translate((root.width - view.width) / 2f, (root.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${file.absolutePath}")
    }

    private fun printTexts(view: View) {
        // A view that is not visible is skipped along with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) (0 until view.childCount).forEach { printTexts(view.getChildAt(it)) }
    }
}
