/*
 * Runs SplashActivity under Robolectric with the main looper's clock stepped by hand. The screen
 * greets by the local hour and cycles a loading line through four steps with growing dots. After
 * exactly six seconds it opens ConsentActivity and finishes. Pressing back earlier stops the
 * launch, and destroying the screen stops its pulsing logo from rescheduling. The greeting test
 * changes the default time zone, so restoreZone puts it back after each test.
 */
package com.dradavik.wallet

import android.os.Looper
import android.os.SystemClock
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    @Test
    fun splashLoadsThenOpensConsent() {
        // Animation frames then wait for the clock instead of moving it on by themselves.
        ShadowChoreographer.setPaused(true)
        // Taken before setup so that the six seconds count from creation.
        val start = SystemClock.uptimeMillis()
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = controller.get()
        val loading = splash.findViewById<TextView>(R.id.loadingText)
        assertTrue(splash.findViewById<TextView>(R.id.greetingText).text.endsWith("!"))

        // Every text the loading line shows until the consent screen is started.
        val shown = mutableListOf<String>()
        // Steps the clock 10 ms at a time and records only a text that differs from the last one,
        // so each change is seen once.
        while (shadowOf(splash).peekNextStartedActivity() == null) {
            if (shown.lastOrNull() != loading.text.toString()) shown += loading.text.toString()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        val dots = listOf("", ".", "..", "...")
        val steps = listOf("Initializing", "Securing connection", "Syncing wallet", "Almost ready")
        // The expected list is an empty line, then each step with zero to three dots: 1 + 4 × 4 =
        // 17 texts in order.
        assertEquals(listOf("") + steps.flatMap { step -> dots.map { step + it } }, shown)
        assertEquals("Almost ready...", loading.text)
        // The loop stops on the first 10 ms step at which a start is recorded, so this pins the
        // launch to exactly 6000 ms after creation.
        assertEquals(6000L, SystemClock.uptimeMillis() - start)
        assertEquals(ConsentActivity::class.java.name, shadowOf(splash).peekNextStartedActivity().component?.className)
        assertTrue(splash.isFinishing)

        // Once the splash is gone, its logo's pulse stops rescheduling itself.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Duration.ZERO means no task is left queued on the main looper.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }

    @Test
    fun backBeforeSixSecondsOpensNothing() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Back is pressed at three seconds. After destroy, ten more seconds pass well beyond the
        // six-second mark, yet nothing must start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        controller.get().onBackPressed()
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(null, shadowOf(controller.get()).peekNextStartedActivity())
    }

    @Test
    fun greetingFollowsTheHour() {
        // Pairs the last and first hour of each band, so an off-by-one at any boundary fails.
        val edges = mapOf(
            4 to R.string.greeting_night, 5 to R.string.greeting_morning,
            11 to R.string.greeting_morning, 12 to R.string.greeting_afternoon,
            16 to R.string.greeting_afternoon, 17 to R.string.greeting_evening,
            20 to R.string.greeting_evening, 21 to R.string.greeting_night
        )
        for ((hour, greeting) in edges) {
            // A zone whose local time is half past the hour under test, whatever the real time.
            val now = System.currentTimeMillis() % Duration.ofDays(1).toMillis()
            // The offset is the target local time minus the current UTC time of day. For hour 4 at
            // 10:00 UTC it is 4:30 − 10:00 = −5.5 h, so local time reads 4:30. The offset stays
            // within ±24 h, which fits an Int in milliseconds.
            TimeZone.setDefault(SimpleTimeZone((Duration.ofMinutes(hour * 60L + 30).toMillis() - now).toInt(), "test"))
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            assertEquals("hour $hour", splash.getString(greeting) + "!",
                splash.findViewById<TextView>(R.id.greetingText).text.toString())
        }
    }
}
