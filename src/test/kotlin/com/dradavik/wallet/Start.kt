package com.dradavik.wallet

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dradavik.wallet.stubs.StandInBrowser
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The start, not a test: runs the app from its launcher with Robolectric as the host, as a device
 * would, and prints each screen it reaches until one waits for a tap. README gives the command.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        StandInBrowser.register(app)
        // The manifest decides which activity starts.
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val screens = mutableListOf<ActivityController<out Activity>>()
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            screens += screen
            // A screen that moves on by itself does so within ten seconds of the host's clock.
            var waited = Duration.ZERO
            while (shadowOf(screen.get()).peekNextStartedActivity() == null && waited < Duration.ofSeconds(10)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                waited += Duration.ofMillis(100)
            }
            println(screen.get().javaClass.name)
            texts(screen.get().window.decorView).forEach { println("    $it") }
            intent = shadowOf(screen.get()).nextStartedActivity
        }
        screens.asReversed().forEach { it.pause().stop().destroy() }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
