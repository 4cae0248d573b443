// Stand-in for the browser's Custom Tabs service (com.android.chrome), which these machines lack.
// It answers the bind that the onboarding, features and deep-link screens make and records what
// they ask of it: warm-ups, sessions and the URLs to prefetch. It opens no page; a launched tab is
// the VIEW intent that Robolectric records.
package com.dradavik.wallet.stubs

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.support.customtabs.ICustomTabsCallback
import android.support.customtabs.ICustomTabsService
import androidx.browser.customtabs.CustomTabsService
import org.robolectric.Shadows.shadowOf

class StandInBrowser : ICustomTabsService.Stub() {
    val warmups = mutableListOf<Long>()
    val sessions = mutableListOf<IBinder>()
    val prefetched = mutableListOf<Uri>()

    override fun warmup(flags: Long): Boolean = warmups.add(flags)

    override fun newSession(callback: ICustomTabsCallback): Boolean = sessions.add(callback.asBinder())

    override fun mayLaunchUrl(
        callback: ICustomTabsCallback, url: Uri, extras: Bundle?, otherLikelyBundles: List<Bundle>?
    ): Boolean = prefetched.add(url)

    // The app asks for nothing else, so the rest refuse.
    override fun newSessionWithExtras(callback: ICustomTabsCallback, extras: Bundle?) = false
    override fun extraCommand(commandName: String, args: Bundle?): Bundle? = null
    override fun updateVisuals(callback: ICustomTabsCallback, bundle: Bundle?) = false
    override fun requestPostMessageChannel(callback: ICustomTabsCallback, origin: Uri) = false
    override fun requestPostMessageChannelWithExtras(callback: ICustomTabsCallback, origin: Uri, extras: Bundle?) = false
    override fun postMessage(callback: ICustomTabsCallback, message: String, extras: Bundle?) =
        CustomTabsService.RESULT_FAILURE_DISALLOWED
    override fun validateRelationship(callback: ICustomTabsCallback, relation: Int, origin: Uri, extras: Bundle?) = false
    override fun receiveFile(callback: ICustomTabsCallback, uri: Uri, purpose: Int, extras: Bundle?) = false

    companion object {
        const val PACKAGE = "com.android.chrome"

        /** Connects the app's bind of the browser's service to a new stand-in, which it returns. */
        fun register(application: Application): StandInBrowser = StandInBrowser().also {
            shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(PACKAGE),
                ComponentName(PACKAGE, StandInBrowser::class.java.name),
                it
            )
        }
    }
}
