/*
 * Drives ConsentActivity under Robolectric through its checkbox gate, its stored consent and its
 * legal links. Continue is enabled only once the cookies, terms, privacy and age boxes are all
 * ticked. Pressing it then stores consent in dradavik_prefs and starts onboarding, while pressing
 * it early shows a snackbar and stores nothing. A stored consent_given flag makes the screen move
 * on during create. The empty-preferences check relies on Robolectric giving each test a fresh
 * application.
 */
package com.dradavik.wallet

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import com.google.android.material.R as MaterialR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    /**
     * Reads the file by name, so the assertions hold only if the activity writes to this same
     * dradavik_prefs file.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("dradavik_prefs", Context.MODE_PRIVATE)

    /**
     * setup() runs create, start, resume and visible, so the layout is attached and its views take
     * clicks.
     */
    private fun consent() = Robolectric.buildActivity(ConsentActivity::class.java).setup().get()

    @Test
    fun requiredBoxesUnlockContinueWhichStoresConsent() {
        val consent = consent()
        val button = consent.findViewById<Button>(R.id.btnContinue)
        // performClick toggles the box as a tap would, so ticking the same box twice unticks it.
        fun tick(id: Int) { consent.findViewById<CheckBox>(id).performClick() }

        // Updates does not count either way.
        tick(R.id.checkUpdates)
        // Three of the four required boxes are ticked, so Continue stays disabled and is drawn at
        // half alpha.
        listOf(R.id.checkCookies, R.id.checkTerms, R.id.checkPrivacy).forEach(::tick)
        assertFalse(button.isEnabled)
        assertEquals(0.5f, button.alpha)
        tick(R.id.checkAge)
        assertTrue(button.isEnabled)
        assertEquals(1f, button.alpha)
        // Unticking updates after Continue is enabled shows that this box cannot disable it
        // either.
        tick(R.id.checkUpdates)
        assertTrue(button.isEnabled)

        button.performClick()
        assertTrue(prefs.getBoolean("consent_given", false))
        // Updates was ticked and then unticked, so false is stored; the default of true makes a
        // missing key fail as well.
        assertFalse(prefs.getBoolean("updates_enabled", true))
        assertEquals(OnboardingActivity::class.java.name, shadowOf(consent).nextStartedActivity.component?.className)
        assertTrue(consent.isFinishing)
    }

    @Test
    fun continueWithABoxUntickedWarnsAndStoresNothing() {
        val consent = consent()
        // Privacy stays unticked. performClick calls the listener even on a disabled button, so
        // this exercises the click handler's own check.
        listOf(R.id.checkCookies, R.id.checkTerms, R.id.checkAge).forEach { consent.findViewById<CheckBox>(it).performClick() }
        consent.findViewById<Button>(R.id.btnContinue).performClick()
        // The snackbar is shown through the main looper, so idling lets it attach to the decor
        // view before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val snackbar = consent.window.decorView.findViewById<TextView>(MaterialR.id.snackbar_text)
        assertEquals("Please accept all required agreements", snackbar.text.toString())
        assertTrue(prefs.all.isEmpty())
        assertNull(shadowOf(consent).nextStartedActivity)
        assertFalse(consent.isFinishing)
    }

    @Test
    fun returningUserGoesStraightToOnboarding() {
        // commit() writes synchronously, so the flag is in place before onCreate reads it.
        prefs.edit().putBoolean("consent_given", true).commit()
        // Only create is run; the null btnContinue below shows the activity moves on before
        // setting its content view.
        val consent = Robolectric.buildActivity(ConsentActivity::class.java).create().get()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(consent).nextStartedActivity.component?.className)
        assertTrue(consent.isFinishing)
        assertNull(consent.findViewById(R.id.btnContinue))
    }

    @Test
    fun linksOpenInACustomTab() {
        val consent = consent()
        val links = mapOf(R.id.linkTerms to "terms", R.id.linkPrivacy to "privacy", R.id.linkCookies to "cookies")
        for ((id, page) in links) {
            consent.findViewById<TextView>(id).performClick()
            val tab = shadowOf(consent).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, tab.action)
            // Each link opens app.example followed by its page name.
            assertEquals(Uri.parse("https://app.example/$page"), tab.data)
            // A default of 0 makes a missing toolbar colour fail rather than match.
            assertEquals(consent.getColor(R.color.primary), tab.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0))
        }
    }
}
