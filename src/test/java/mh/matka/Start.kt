package mh.matka

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import java.io.File
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (see README), not a test: the host's part of starting the app. It launches
 * the launcher activity against the backend stand-in, follows each activity that one starts as
 * the system would, and when the screen waits for the user prints its class and texts and writes
 * target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start : AppTest() {

    @Test
    fun start() {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var screen: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        var quietSince = System.currentTimeMillis()
        // Stops once three seconds pass with no new screen started; each followed screen restarts
        // the count.
        while (System.currentTimeMillis() - quietSince < 3000) {
            // The condition is always true, so this runs a single 20 ms looper round.
            waitFor("the screen") { true }
            val next = shadowOf(screen).nextStartedActivity ?: continue
            // Only the app's own screens can be shown here; other apps are not installed.
            val name = next.component?.className ?: continue.also { println("Not followed: $next") }
            screen = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, next).setup().get()
            quietSince = System.currentTimeMillis()
        }
        val root = screen.window.decorView
        // The size comes from the layout pass in setup; createBitmap throws if either side is
        // zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The target directory must already exist, or opening the stream throws.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: ${screen.javaClass.name}")
        texts(screen).forEach { println("  $it") }
        println("Picture: target/start.png")
    }
}
