package com.bp.healthtracker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import localserver.LocalApiServer
import java.io.File
import java.time.Duration

/**
 * Starts the app the way Android does (README: "Start the app"): the local stand-in of the app's
 * servers first, then the manifest's Application and its launcher activity; lets the app's own code
 * go on, prints each activity it reaches and saves a PNG of each screen under target/screens. Not
 * part of the test run (surefire excludes it).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val screens = File("target/screens").apply { mkdirs() }
        var step = 1
        val steps = Integer.getInteger("start.steps", 6)
        while (intent != null && step <= steps) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            println("Activity $step: ${type.name}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            save(activity, File(screens, "%02d-%s.png".format(step, type.simpleName)))
            intent = shadowOf(activity).nextStartedActivity
            step++
        }
    }

    companion object {
        private lateinit var server: LocalApiServer

        /** Before the Application is created, so that its API clients read the server's URL. */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalApiServer().start()
            println("Local API server: ${server.url}")
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    private fun save(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screen saved: ${file.path}")
    }
}
