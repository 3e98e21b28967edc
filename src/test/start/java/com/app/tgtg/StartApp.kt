/*
 * Builds the launcher activity from the package's launch intent. Then, for up to ten rounds, it
 * idles the main looper, waits briefly and, when the current screen has started another activity,
 * builds that one with its intent and makes it the current screen. The last screen's decor view is
 * printed depth-first, then drawn into a bitmap of its laid-out size. The backend is stopped in
 * finally whatever fails.
 */
package com.app.tgtg

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn

/**
 * The program's start (README "Start"): Robolectric creates MainApplication and launches the
 * manifest's launcher activity against the back-end stand-in; the screen the app reaches is
 * printed as a view tree and saved as target/start-screen.png. Compiled only with -Pstart.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val backend = BackendStandIn().start()
        try {
            val app = startMainApplication(backend)
            val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            @Suppress("UNCHECKED_CAST")
            val launcherClass = Class.forName(launcher.component!!.className) as Class<Activity>
            // A var because the loop replaces it with each activity the previous one starts.
            var screen: Activity = Robolectric.buildActivity(launcherClass, launcher).setup().get()
            // Follow the screens the app starts by itself (the splash goes on to log-in or main).
            repeat(10) {
                ShadowLooper.idleMainLooper()
                // The pause gives work running off the main thread time to post its results back
                // before the next activity is looked for.
                Thread.sleep(200)
                // return@repeat only ends this round, so later rounds still idle and can pick up a
                // screen started late; at most ten activities are followed in all.
                val next: Intent = shadowOf(screen).nextStartedActivity ?: return@repeat
                @Suppress("UNCHECKED_CAST")
                val nextClass = Class.forName(next.component!!.className) as Class<Activity>
                screen = Robolectric.buildActivity(nextClass, next).setup().get()
            }
            ShadowLooper.idleMainLooper()
            val root = screen.window.decorView
            println("Reached ${screen.javaClass.name}")
            print(root, 0)
            try {
                // coerceAtLeast(1) keeps createBitmap from being given a zero width or height,
                // which a view that was never laid out would have.
                val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("Screenshot: target/start-screen.png")
            } catch (e: Throwable) {
                println("No screenshot: $e")
            }
        } finally {
            backend.stop()
        }
    }

    private fun print(view: View, depth: Int) {
        // getResourceEntryName throws for ids that are not resources, such as generated view ids,
        // so those views print without a name.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? android.widget.TextView)?.text?.let { " \"$it\"" } ?: ""
        // Only VISIBLE counts as shown; INVISIBLE and GONE both print " (hidden)". For example, a
        // visible TextView with the id title and the text Hello, at depth 1, prints as: two
        // spaces, then TextView #title "Hello".
        val shown = if (view.visibility == View.VISIBLE) "" else " (hidden)"
        println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text + shown)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
