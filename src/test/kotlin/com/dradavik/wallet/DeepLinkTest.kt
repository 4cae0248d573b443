package com.dradavik.wallet

import android.content.Intent
import android.net.Uri
import com.dradavik.wallet.stubs.StandInBrowser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    private val app = RuntimeEnvironment.getApplication().also { StandInBrowser.register(it) }

    /**
     * Returns the data of the intent that MainActivity started; the property access fails the test
     * if nothing was started.
     */
    private fun openedBy(intent: Intent): Uri? {
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).create().get()
        assertTrue(main.isFinishing)
        return shadowOf(main).nextStartedActivity.data
    }

    @Test
    fun incomingLinkOpensInACustomTab() {
        val link = Uri.parse("https://app.example/pay?to=alice")
        // The manifest sends such a link to this screen.
        val view = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        // Resolving with the package and the BROWSABLE category checks that the manifest filter
        // routes this link to MainActivity, not just that the activity accepts it when named.
        assertEquals(MainActivity::class.java.name, app.packageManager.resolveActivity(view, 0)!!.activityInfo.name)
        assertEquals(link, openedBy(view))
    }

    @Test
    fun aLinkOffTheAppsSiteOpensTheAppInstead() {
        // Another app can start this screen by name with any link at all.
        for (link in listOf("https://other.example/pay", "http://app.example/pay")) {
            // The first argument is the failure message, so a failing case names its link; both a
            // foreign host and plain http fall back.
            assertEquals(link, Uri.parse("https://app.example"), openedBy(Intent(app, MainActivity::class.java).setData(Uri.parse(link))))
        }
    }

    @Test
    fun withoutALinkTheAppItselfOpens() {
        assertEquals(Uri.parse("https://app.example"), openedBy(Intent(app, MainActivity::class.java)))
    }
}
