/*
 * Checks the generated view-binding classes against the app's layouts under Robolectric. Inflating
 * each binding must yield typed fields whose text and ids match the layout, including the
 * feature-card bindings nested inside the onboarding page. Binding a view tree that lacks a
 * required view must fail with a NullPointerException that names the missing id.
 */
package com.dradavik.wallet

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dradavik.wallet.databinding.ActivityConsentBinding
import com.dradavik.wallet.databinding.ActivityFeaturesBinding
import com.dradavik.wallet.databinding.ActivityOnboardingBinding
import com.dradavik.wallet.databinding.ActivitySplashBinding
import com.dradavik.wallet.databinding.ItemFeatureCardBinding
import com.dradavik.wallet.databinding.ItemOnboardingPageBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * Wraps the application in the app theme so that views resolving theme attributes during
     * inflation find them.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_DradavikWallet)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun eachBindingInflatesItsLayoutWithTypedViews() {
        val parent = FrameLayout(context)
        assertEquals(context.getString(R.string.app_name), ActivitySplashBinding.inflate(inflater).splashAppName.text)
        assertEquals(context.getString(R.string.continue_btn), ActivityConsentBinding.inflate(inflater).btnContinue.text)
        // Comparing the field's id with the layout id shows the field is bound to that exact card,
        // not merely that it is non-null.
        assertEquals(R.id.featureCard6, ActivityFeaturesBinding.inflate(inflater).featureCard6.id)
        // The three-argument inflate attaches the root to parent, which the next assertion
        // confirms.
        val onboarding = ActivityOnboardingBinding.inflate(inflater, parent, true)
        assertSame(parent, onboarding.root.parent)
        assertEquals(context.getString(R.string.skip), onboarding.btnSkip.text)
        val page = ItemOnboardingPageBinding.inflate(inflater)
        assertEquals(R.id.featureCard3, page.featureCard3.root.id)
        // The icon's grandparent being the card root shows the included card binding wraps the
        // very views inside that card.
        assertSame(page.featureCard2.root, page.featureCard2.featureIcon.parent.parent)
        assertEquals(R.id.featureDesc, ItemFeatureCardBinding.inflate(inflater).featureDesc.id)
    }

    @Test
    fun bindNamesTheFirstMissingView() {
        val empty = FrameLayout(context)
        // An empty FrameLayout has none of the splash layout's views, so the message names
        // greetingText, the first view the bind looks up.
        val missing = assertThrows(NullPointerException::class.java) { ActivitySplashBinding.bind(empty) }
        assertEquals("Missing required view with ID: com.dradavik.wallet:id/greetingText", missing.message)

        // A card that lacks a view fails the page's bind with the card's own id.
        val page = ItemOnboardingPageBinding.inflate(inflater).root
        // Only featureCard2 loses its title, so every other card stays whole and the failure can
        // come only from that card's nested bind.
        val card = page.findViewById<ViewGroup>(R.id.featureCard2)
        val title = card.findViewById<View>(R.id.featureTitle)
        (title.parent as ViewGroup).removeView(title)
        val nested = assertThrows(NullPointerException::class.java) { ItemOnboardingPageBinding.bind(page) }
        assertEquals("Missing required view with ID: com.dradavik.wallet:id/featureTitle", nested.message)
    }
}
