package com.dradavik.wallet

import android.net.Uri
import android.os.Looper
import android.widget.Button
import androidx.cardview.widget.CardView
import com.dradavik.wallet.stubs.StandInBrowser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FeaturesTest {
    @Test
    fun cardsAndButtonSlideInThenGetStartedOpensTheApp() {
        StandInBrowser.register(RuntimeEnvironment.getApplication())
        val features = Robolectric.buildActivity(FeaturesActivity::class.java).setup().get()
        val cards = listOf(R.id.featureCard1, R.id.featureCard2, R.id.featureCard3,
            R.id.featureCard4, R.id.featureCard5, R.id.featureCard6).map { features.findViewById<CardView>(it) }
        val button = features.findViewById<Button>(R.id.btnGetStarted)
        // Checked right after setup and before the looper runs, so every animation is still at its
        // start.
        assertTrue((cards + button).all { it.alpha == 0f })

        // 1500 ms must cover the last card's and the button's delay plus duration; longer timings
        // in the activity would fail here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        for (card in cards) {
            assertEquals(1f, card.alpha)
            // Cards end with no horizontal offset and the button with no vertical offset, so the
            // cards slide along X and the button along Y.
            assertEquals(0f, card.translationX)
        }
        assertEquals(1f, button.alpha)
        assertEquals(0f, button.translationY)

        button.performClick()
        assertEquals(Uri.parse("https://app.example"), shadowOf(features).nextStartedActivity.data)
        assertTrue(features.isFinishing)
    }
}
