/*
 * Checks that the onboarding, features and main screens bind to the browser's Custom Tabs service.
 * Once the connection arrives, each warms it up with flag 0, opens a session and prefetches the
 * URL it will open. The tab each screen launches carries that session. A new StandInBrowser is
 * registered for every screen, so its records start empty. A bind that cannot be made must not
 * stop the launch.
 */
package com.dradavik.wallet

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsService
import com.dradavik.wallet.stubs.StandInBrowser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WarmUpTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Consumes the next recorded start, so each call sees a different intent.
     */
    private fun tabOf(activity: Activity) = shadowOf(activity).nextStartedActivity

    /**
     * Skips to the last page and settles, which shows Get Started.
     */
    private fun onboardingToLastPage() = Robolectric.buildActivity(OnboardingActivity::class.java).setup().also {
        it.get().findViewById<TextView>(R.id.btnSkip).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun screensWarmTheBrowserLaunchWithTheSessionAndUnbind() {
        val screens = mapOf(
            "https://wallet.example" to ::onboardingToLastPage,
            "https://app.example" to { Robolectric.buildActivity(FeaturesActivity::class.java).setup() }
        )
        for ((url, open) in screens) {
            val browser = StandInBrowser.register(app)
            val screen = open()
            // The connection is delivered through the main looper, so idling is needed before the
            // records are read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(0L), browser.warmups)
            assertEquals(listOf(Uri.parse(url)), browser.prefetched)
            screen.get().findViewById<Button>(R.id.btnGetStarted).performClick()
            // The session binder in the tab must be the very callback binder that the service
            // received.
            assertSame(browser.sessions.single(), tabOf(screen.get()).extras!!.getBinder(CustomTabsIntent.EXTRA_SESSION))
            screen.destroy()
        }

        // The deep-link screen launches before the connection arrives, so its tab has no session.
        val browser = StandInBrowser.register(app)
        val main = Robolectric.buildActivity(MainActivity::class.java).create()
        assertNull(tabOf(main.get()).extras!!.getBinder(CustomTabsIntent.EXTRA_SESSION))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0L), browser.warmups)
        assertEquals(listOf(Uri.parse("https://app.example")), browser.prefetched)
        main.destroy()
        // Three unbinds, one for each of the three screens, all released when they were destroyed.
        assertEquals(3, shadowOf(app).unboundServiceConnections.size)
    }

    @Test
    fun aFailedBindStillLaunches() {
        // Makes every bind to the Custom Tabs action fail in this test.
        shadowOf(app).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION)
        val onboarding = onboardingToLastPage().get()
        onboarding.findViewById<Button>(R.id.btnGetStarted).performClick()
        assertEquals(Uri.parse("https://wallet.example"), tabOf(onboarding).data)
        assertTrue(onboarding.isFinishing)
    }
}
