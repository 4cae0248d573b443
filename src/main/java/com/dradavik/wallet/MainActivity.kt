/*
 * Acts as a launcher with no layout. onCreate starts the Custom Tabs service binding and then at
 * once opens a Custom Tab and finishes. The page is BASE_URL, or an https deep link on BASE_URL's
 * host from the launching intent. Service connection callbacks are delivered on the main thread
 * only after onCreate returns, so the intent is built with whatever customTabsSession holds then,
 * which is null on this first pass. onDestroy releases the binding.
 */
package com.dradavik.wallet

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat

class MainActivity : AppCompatActivity() {

    /**
     * These fields are set only by the connection callback and cleared on disconnect.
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
        
        // Initialize Custom Tabs
        bindCustomTabsService()
        
        // Launch Custom Tab immediately
        launchCustomTab()
    }

    private fun bindCustomTabsService() {
        customTabsServiceConnection = object : CustomTabsServiceConnection() {
            // Stores the client, warms up the browser with flags 0L and opens a session with an
            // empty callback.
            override fun onCustomTabsServiceConnected(componentName: ComponentName, customTabsClient: CustomTabsClient) {
                this@MainActivity.customTabsClient = customTabsClient
                this@MainActivity.customTabsClient?.warmup(0L)
                customTabsSession = this@MainActivity.customTabsClient?.newSession(object : CustomTabsCallback() {})
                
                // Hint the browser to pre-fetch the main site
                customTabsSession?.mayLaunchUrl(Uri.parse(BASE_URL), null, null)
            }

            // Drops the client and session so no stale session is reused.
            override fun onServiceDisconnected(name: ComponentName) {
                customTabsClient = null
                customTabsSession = null
            }
        }

        try {
            // The package comes from CUSTOM_TAB_PACKAGE. If that package cannot bind, the
            // exception is swallowed and the fields stay null.
            CustomTabsClient.bindCustomTabsService(this, CUSTOM_TAB_PACKAGE, customTabsServiceConnection!!)
        } catch (e: Exception) {
            // Binding is optional; launching still works without it
        }
    }

    /**
     * Example: a deep link with the http scheme, even on BASE_URL's host, fails the scheme test
     * and BASE_URL is opened instead. An intent with no data gives the same result.
     */
    private fun launchCustomTab() {
        // Get deep link data if any
        val data = intent?.data
        // A deep-link URI on BASE_URL's https host, when present, replaces BASE_URL as the page
        // opened. Without one, or with a link elsewhere, BASE_URL is used.
        val url = data?.takeIf { it.scheme == "https" && it.host == Uri.parse(BASE_URL).host }?.toString() ?: BASE_URL

        // Build Custom Tab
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
            .build()

        try {
            // Both the Custom Tab and the fallback open the same url, so a matching deep link
            // survives the fallback.
            customTabsIntent.launchUrl(this, Uri.parse(url))
        } catch (e: Exception) {
            // Fallback to regular browser
            val fallbackIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(fallbackIntent)
        }

        // Finish this activity - it's just a launcher
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding throws if the connection was never registered; that case is ignored.
        try {
            customTabsServiceConnection?.let { unbindService(it) }
        } catch (e: Exception) { }
    }
}
