/*
 * Shows a one-time consent screen and forwards to OnboardingActivity once consent is recorded.
 * Four checkboxes are required and one is optional. Each click on a box recomputes whether the
 * continue button is enabled and dimmed. Continue writes the consent flag and the optional choice
 * to shared preferences, and on any later launch onCreate reads that flag and forwards before
 * inflating the layout. The three text links open their pages in a Custom Tab.
 */
package com.dradavik.wallet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar

class ConsentActivity : AppCompatActivity() {

    /**
     * checkCookies, checkTerms, checkPrivacy and checkAge gate consent; checkUpdates is optional
     * and only its checked state is saved.
     */
    private lateinit var checkCookies: CheckBox
    private lateinit var checkTerms: CheckBox
    private lateinit var checkPrivacy: CheckBox
    private lateinit var checkAge: CheckBox
    private lateinit var checkUpdates: CheckBox
    private lateinit var btnContinue: Button

    companion object {
        private const val PREFS_NAME = "dradavik_prefs"
        private const val KEY_CONSENT_GIVEN = "consent_given"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Check if consent already given
        val prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
        // When the flag is set this returns before setContentView, so the lateinit views are never
        // assigned and no other method here may run on this path.
        if (prefs.getBoolean(KEY_CONSENT_GIVEN, false)) {
            goToOnboarding()
            return
        }
        
        setContentView(R.layout.activity_consent)

        // The light-status-bar flag makes the status bar icons dark so they stay visible on the
        // white bar.
        window.statusBarColor = getColor(R.color.white)
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        initViews()
        setupListeners()
    }

    private fun initViews() {
        checkCookies = findViewById(R.id.checkCookies)
        checkTerms = findViewById(R.id.checkTerms)
        checkPrivacy = findViewById(R.id.checkPrivacy)
        checkAge = findViewById(R.id.checkAge)
        checkUpdates = findViewById(R.id.checkUpdates)
        btnContinue = findViewById(R.id.btnContinue)
        
        // Run once here so the button matches the layout's initial checked states before any box
        // is clicked.
        updateButtonState()
    }

    private fun setupListeners() {
        // One shared listener reads every box again, so the result does not depend on which box
        // changed or in what order.
        val checkListener = View.OnClickListener {
            updateButtonState()
        }

        checkCookies.setOnClickListener(checkListener)
        checkTerms.setOnClickListener(checkListener)
        checkPrivacy.setOnClickListener(checkListener)
        checkAge.setOnClickListener(checkListener)
        checkUpdates.setOnClickListener(checkListener)

        btnContinue.setOnClickListener {
            // The required boxes are checked again at click time rather than trusting the button's
            // enabled state.
            if (requiredChecked()) {
                saveConsent()
                goToOnboarding()
            } else {
                Snackbar.make(it, "Please accept all required agreements", Snackbar.LENGTH_SHORT).show()
            }
        }

        // Link clicks open in Custom Tabs
        findViewById<TextView>(R.id.linkTerms).setOnClickListener {
            openLink("https://app.example/terms")
        }
        findViewById<TextView>(R.id.linkPrivacy).setOnClickListener {
            openLink("https://app.example/privacy")
        }
        findViewById<TextView>(R.id.linkCookies).setOnClickListener {
            openLink("https://app.example/cookies")
        }
    }

    /**
     * checkUpdates is left out of this test, which is what makes it optional.
     */
    private fun requiredChecked(): Boolean {
        return checkCookies.isChecked && checkTerms.isChecked && 
               checkPrivacy.isChecked && checkAge.isChecked
    }

    private fun updateButtonState() {
        val enabled = requiredChecked()
        btnContinue.isEnabled = enabled
        // A disabled button is drawn at half opacity; an enabled one is drawn fully opaque.
        btnContinue.alpha = if (enabled) 1.0f else 0.5f
    }

    /**
     * apply() writes in the background, and the forward to onboarding happens right after.
     * KEY_CONSENT_GIVEN is the flag onCreate reads to skip this screen.
     */
    private fun saveConsent() {
        getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit()
            .putBoolean(KEY_CONSENT_GIVEN, true)
            .putBoolean("updates_enabled", checkUpdates.isChecked)
            .apply()
    }

    /**
     * finish() removes the consent screen from the back stack so Back does not return to it.
     * overridePendingTransition comes after startActivity so the slide applies to this switch.
     */
    private fun goToOnboarding() {
        val intent = Intent(this, OnboardingActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        finish()
    }

    /**
     * Opens the page in a Custom Tab with a toolbar in R.color.primary and the page title shown.
     */
    private fun openLink(url: String) {
        val customTabsIntent = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ContextCompat.getColor(this, R.color.primary))
                    .build()
            )
            .setShowTitle(true)
            .build()
        customTabsIntent.launchUrl(this, Uri.parse(url))
    }
}
