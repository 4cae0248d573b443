/*
 * Drives OnboardingActivity's five-page ViewPager2 under Robolectric. It checks each page's title,
 * icon tint and third feature card, the five indicator dots, and the Next, Skip and Get Started
 * buttons as the pager moves. The fields build a fresh activity for every test after registering
 * StandInBrowser, so the screen's Custom Tabs bind is answered. Page views come from the
 * RecyclerView inside the pager. settle gives page changes and their animations time to end before
 * anything is read. The last test checks every option of the tab that Get Started launches.
 */
package com.dradavik.wallet

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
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
class OnboardingTest {
    /**
     * Registered before the activity is built, so the bind it makes at startup is answered.
     */
    private val browser = StandInBrowser.register(RuntimeEnvironment.getApplication())
    private val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
    private val pager = onboarding.findViewById<ViewPager2>(R.id.viewPager)
    private val next = onboarding.findViewById<Button>(R.id.btnNext)
    private val skip = onboarding.findViewById<TextView>(R.id.btnSkip)
    private val getStarted = onboarding.findViewById<Button>(R.id.btnGetStarted)

    /**
     * One second of main-looper time lets a page scroll and its entry animations run to their end.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /**
     * ViewPager2 holds its pages in a RecyclerView at child 0. A holder exists only for a position
     * that is laid out, so the non-null assertion fails for a page that is not attached.
     */
    private fun page(position: Int): View =
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun nextWalksThroughFivePagesWithTheirOwnContent() {
        // Lets the first page's entry animation finish before its offsets are checked.
        settle()
        val pages = listOf(
            Triple(R.string.onboarding_wallet_title, R.color.primary, R.string.wallet_feature_3_title),
            Triple(R.string.onboarding_staking_title, R.color.warning, R.string.staking_feature_3_title),
            Triple(R.string.onboarding_loans_title, R.color.info, R.string.loans_feature_3_title),
            Triple(R.string.onboarding_security_title, R.color.success, R.string.security_feature_3_title),
            Triple(R.string.onboarding_support_title, R.color.accent, R.string.support_feature_3_title)
        )
        val dots = onboarding.findViewById<LinearLayout>(R.id.indicatorLayout)
        val active = onboarding.resources.getDimensionPixelSize(R.dimen.indicator_active_width)
        val inactive = onboarding.resources.getDimensionPixelSize(R.dimen.indicator_width)
        for ((position, expected) in pages.withIndex()) {
            val (title, accent, lastCard) = expected
            val page = page(position)
            // Both the icon and its background must be back at zero offset, showing that the
            // page's entry animation ran to completion.
            for (settled in listOf(R.id.iconBackground, R.id.pageIcon)) {
                assertEquals("${onboarding.resources.getResourceEntryName(settled)} on page $position",
                    0f, page.findViewById<View>(settled).translationY, 0f)
            }
            assertEquals(position, pager.currentItem)
            assertEquals(onboarding.getString(title), page.findViewById<TextView>(R.id.pageTitle).text)
            // Each page tints its icon with its own accent, read from the tint list's default
            // colour.
            assertEquals(onboarding.getColor(accent), page.findViewById<ImageView>(R.id.pageIcon).imageTintList!!.defaultColor)
            assertEquals(onboarding.getString(lastCard),
                page.findViewById<View>(R.id.featureCard3).findViewById<TextView>(R.id.featureTitle).text)
            assertEquals(5, dots.childCount)
            for (i in 0 until 5) {
                val dot = dots.getChildAt(i)
                // Widths are measured after layout: the dot for the current page is
                // indicator_active_width wide and every other dot is indicator_width.
                assertEquals("dot $i on page $position", if (i == position) active else inactive, dot.width)
                assertEquals(if (i == position) R.drawable.indicator_active else R.drawable.indicator_inactive,
                    shadowOf(dot.background).createdFromResId)
            }
            // The label reads Finish only at position 3, one page before the last, and Next
            // everywhere else, including on the last page where the button is hidden.
            assertEquals(onboarding.getString(if (position == 3) R.string.finish else R.string.next), next.text)
            // The last page gets no click, which leaves Next and Skip gone and Get Started shown.
            if (position < 4) {
                next.performClick()
                settle()
            }
        }
        assertEquals(View.GONE, next.visibility)
        assertEquals(View.GONE, skip.visibility)
        assertEquals(View.VISIBLE, getStarted.visibility)
    }

    @Test
    fun skipJumpsToTheLastPageWhereGetStartedOpensTheWallet() {
        // Skip is pressed from page 0 before any settling.
        skip.performClick()
        settle()
        assertEquals(4, pager.currentItem)
        getStarted.performClick()
        // The for-result record is read because it carries the launch options as well as the
        // intent.
        val started = shadowOf(onboarding).nextStartedActivityForResult
        val tab = started.intent
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals(Uri.parse("https://wallet.example"), tab.data)
        assertEquals(onboarding.getColor(R.color.primary), tab.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0))
        assertEquals(onboarding.getColor(R.color.primary), tab.getIntExtra(CustomTabsIntent.EXTRA_NAVIGATION_BAR_COLOR, 0))
        // Defaults of -1 or false make a missing extra fail rather than match.
        assertEquals(CustomTabsIntent.SHOW_PAGE_TITLE, tab.getIntExtra(CustomTabsIntent.EXTRA_TITLE_VISIBILITY_STATE, -1))
        assertEquals(CustomTabsIntent.SHARE_STATE_ON, tab.getIntExtra(CustomTabsIntent.EXTRA_SHARE_STATE, -1))
        assertTrue(tab.getBooleanExtra(CustomTabsIntent.EXTRA_ENABLE_URLBAR_HIDING, false))
        // The enter animation travels in the launch options, while the exit animation travels
        // inside the intent as a bundle extra.
        assertEquals(R.anim.slide_in_right, started.options!!.getInt("android:activity.animEnterRes"))
        assertEquals(R.anim.fade_in, tab.getBundleExtra(CustomTabsIntent.EXTRA_EXIT_ANIMATION_BUNDLE)!!.getInt("android:activity.animEnterRes"))
        assertTrue(onboarding.isFinishing)
    }
}
