/*
 * Animates six feature cards and a get-started button into view, and meanwhile connects to the
 * Custom Tabs service so the browser can warm up and pre-fetch BASE_URL. onCreate starts the
 * service binding, then schedules the animations, then wires the button. Tapping the button opens
 * BASE_URL in a Custom Tab with whatever session exists at that moment, or a plain ACTION_VIEW
 * intent if that launch throws. The activity then finishes. onDestroy unbinds the service
 * connection.
 */
package com.dradavik.wallet

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

class FeaturesActivity : AppCompatActivity() {

    /**
     * The connection callback fills these fields and the disconnect callback clears them. Until a
     * connection arrives, customTabsSession is null and the tab is built without a session.
     */
    private var customTabsClient: CustomTabsClient? = null
    private var customTabsServiceConnection: CustomTabsServiceConnection? = null
    private var customTabsSession: CustomTabsSession? = null

    companion object {
        private const val BASE_URL = "https://app.example"
        private const val CUSTOM_TAB_PACKAGE = "com.android.chrome"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        setContentView(R.layout.activity_features)

        // White status bar with dark icons
        window.statusBarColor = getColor(R.color.white)
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        bindCustomTabsService()
        animateFeatures()
        setupButton()
    }

    private fun animateFeatures() {
        // A handler on the main looper runs the delayed animations on the UI thread, where the
        // views may be changed.
        val handler = Handler(Looper.getMainLooper())
        val cards = listOf(
            findViewById<CardView>(R.id.featureCard1),
            findViewById<CardView>(R.id.featureCard2),
            findViewById<CardView>(R.id.featureCard3),
            findViewById<CardView>(R.id.featureCard4),
            findViewById<CardView>(R.id.featureCard5),
            findViewById<CardView>(R.id.featureCard6)
        )

        // Cards slide in one after another, staggered by 120 ms
        cards.forEachIndexed { index, card ->
            card.alpha = 0f
            // Each card starts invisible and shifted 80 px to the right, then slides back to 0
            // while fading in.
            card.translationX = 80f

            // Delay is index * 120 + 200 ms. Card 0 starts at 200 ms and card 5 at 800 ms, and
            // each animation lasts 350 ms, so the last card settles at 1150 ms.
            handler.postDelayed({
                val anim = ObjectAnimator.ofFloat(card, "translationX", 80f, 0f)
                val fade = ObjectAnimator.ofFloat(card, "alpha", 0f, 1f)
                
                AnimatorSet().apply {
                    playTogether(anim, fade)
                    duration = 350
                    interpolator = AccelerateDecelerateInterpolator()
                    start()
                }
            }, (index * 120 + 200).toLong())
        }

        // The button starts hidden 30 px lower and animates from 1000 ms to 1400 ms, after the
        // last card has begun.
        val button = findViewById<Button>(R.id.btnGetStarted)
        button.alpha = 0f
        button.translationY = 30f
        handler.postDelayed({
            val anim = ObjectAnimator.ofFloat(button, "translationY", 30f, 0f)
            val fade = ObjectAnimator.ofFloat(button, "alpha", 0f, 1f)
            AnimatorSet().apply {
                playTogether(anim, fade)
                duration = 400
                start()
            }
        }, 1000)
    }

    private fun setupButton() {
        findViewById<Button>(R.id.btnGetStarted).setOnClickListener {
            launchCustomTab()
        }
    }

    private fun bindCustomTabsService() {
        customTabsServiceConnection = object : CustomTabsServiceConnection() {
            // On connect, the client is stored and warmed up with flags 0L. A session is opened
            // with an empty callback, and BASE_URL is hinted as the likely next page, with no
            // extras or other URLs.
            override fun onCustomTabsServiceConnected(componentName: ComponentName, customTabsClient: CustomTabsClient) {
                this@FeaturesActivity.customTabsClient = customTabsClient
                this@FeaturesActivity.customTabsClient?.warmup(0L)
                customTabsSession = this@FeaturesActivity.customTabsClient?.newSession(object : CustomTabsCallback() {})
                customTabsSession?.mayLaunchUrl(Uri.parse(BASE_URL), null, null)
            }

            // Clearing the session here makes a later launch build its intent without a session.
            override fun onServiceDisconnected(name: ComponentName) {
                customTabsClient = null
                customTabsSession = null
            }
        }

        // Any exception from binding is ignored, so the screen still works without a connection
        // and customTabsSession stays null.
        try {
            CustomTabsClient.bindCustomTabsService(this, CUSTOM_TAB_PACKAGE, customTabsServiceConnection!!)
        } catch (e: Exception) { }
    }

    private fun launchCustomTab() {
        // Besides the primary-colored toolbar and navigation bar, the tab shows the title, enables
        // sharing, hides the URL bar on scroll and fades in and out.
        val customTabsIntent = CustomTabsIntent.Builder(customTabsSession)
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(ContextCompat.getColor(this, R.color.primary))
                    .setNavigationBarColor(ContextCompat.getColor(this, R.color.primary))
                    .build()
            )
            .setShowTitle(true)
            .setShareState(CustomTabsIntent.SHARE_STATE_ON)
            .setUrlBarHidingEnabled(true)
            .setStartAnimations(this, R.anim.fade_in, R.anim.fade_out)
            .setExitAnimations(this, R.anim.fade_in, R.anim.fade_out)
            .build()

        // If launchUrl throws, the same BASE_URL is opened with a plain ACTION_VIEW intent
        // instead.
        try {
            customTabsIntent.launchUrl(this, Uri.parse(BASE_URL))
        } catch (e: Exception) {
            // Fallback to regular browser intent if Custom Tabs fails
            val fallbackIntent = Intent(Intent.ACTION_VIEW, Uri.parse(BASE_URL))
            startActivity(fallbackIntent)
        }
        // Reached after either branch, so the features screen always leaves the back stack after a
        // launch attempt.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // unbindService throws if the connection was never registered, for example when binding
        // failed, and that exception is ignored here.
        try {
            customTabsServiceConnection?.let { unbindService(it) }
        } catch (e: Exception) { }
    }
}
