/*
 * Runs a five-page introductory pager, then opens a web page in a Custom Tab and closes itself.
 * onCreate binds the Custom Tabs service first, so a session and URL prefetch may be ready by the
 * time the last button is tapped. It then finds the views, fills the pager from onboardingItems,
 * builds one indicator dot per item and wires the buttons. Every page change goes through one
 * pager callback, which resizes the dots, swaps the visible buttons and replays the page's
 * staggered entrance animation. The client and session fields are shared between the service
 * connection callbacks and launchCustomTab, and may still be null at launch time, in which case
 * the tab opens without a session.
 */
package com.dradavik.wallet

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class OnboardingActivity : AppCompatActivity() {

    private lateinit var viewPager: ViewPager2
    private lateinit var indicatorLayout: LinearLayout
    private lateinit var btnNext: Button
    private lateinit var btnSkip: TextView
    private lateinit var btnGetStarted: Button

    /**
     * Set only once the service connects and cleared on disconnect, so it stays null whenever the
     * bind failed or has not completed yet.
     */
    private var customTabsClient: CustomTabsClient? = null
    /**
     * Passed to CustomTabsIntent.Builder at launch; a null value is accepted there and simply
     * means no warmed-up session is used.
     */
    private var customTabsSession: CustomTabsSession? = null
    /**
     * Kept as a field so onDestroy can unbind the same connection object that was bound.
     */
    private var customTabsServiceConnection: CustomTabsServiceConnection? = null

    /**
     * List order is page order, and its size drives the dot count and the button thresholds: index
     * 4 is the last page, which shows the start button, and index 3 relabels Next.
     */
    private val onboardingItems = listOf(
        OnboardingItem(
            R.drawable.ic_onboarding_wallet,
            R.string.onboarding_wallet_title,
            R.string.onboarding_wallet_desc,
            R.string.onboarding_wallet_highlight,
            R.color.primary
        ),
        OnboardingItem(
            R.drawable.ic_onboarding_staking,
            R.string.onboarding_staking_title,
            R.string.onboarding_staking_desc,
            R.string.onboarding_staking_highlight,
            R.color.warning
        ),
        OnboardingItem(
            R.drawable.ic_onboarding_loans,
            R.string.onboarding_loans_title,
            R.string.onboarding_loans_desc,
            R.string.onboarding_loans_highlight,
            R.color.info
        ),
        OnboardingItem(
            R.drawable.ic_onboarding_security,
            R.string.onboarding_security_title,
            R.string.onboarding_security_desc,
            R.string.onboarding_security_highlight,
            R.color.success
        ),
        OnboardingItem(
            R.drawable.ic_onboarding_support,
            R.string.onboarding_support_title,
            R.string.onboarding_support_desc,
            R.string.onboarding_support_highlight,
            R.color.accent
        )
    )

companion object {
    // تحديد الرابط وتطبيق Chrome
    private const val BASE_URL = "https://wallet.example"
    // The Custom Tabs service is bound only in this package; if that fails, the client and session
    // stay null and the launch falls back as described in launchCustomTab.
    private const val CUSTOM_TAB_PACKAGE = "com.android.chrome"
}
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)

        // إعداد شريط الحالة
        window.statusBarColor = getColor(R.color.white)
        // Assigning replaces all system UI flags with just the light-status-bar flag, so the
        // status bar icons draw dark over the white bar set above.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Bound before any view setup so the warmup and prefetch start as early as possible.
        bindCustomTabsService()

        // Must run first, since every later setup step touches the lateinit views it assigns.
        initViews()
        setupViewPager()
        setupIndicators()
        setupButtons()
        // Runs last, after the adapter is attached, because it looks up the pager's first child.
        animateInitialPage()
    }

    private fun initViews() {
        viewPager = findViewById(R.id.viewPager)
        indicatorLayout = findViewById(R.id.indicatorLayout)
        btnNext = findViewById(R.id.btnNext)
        btnSkip = findViewById(R.id.btnSkip)
        btnGetStarted = findViewById(R.id.btnGetStarted)
    }

    private fun setupViewPager() {
        val adapter = OnboardingAdapter(onboardingItems)
        viewPager.adapter = adapter

        // Each selection runs three steps in order: the dots are resized, the buttons are swapped,
        // and then the page content is animated.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateIndicators(position)
                updateButtons(position)
                animateCurrentPage(position)
            }
        })

        // تأثيرات انتقال سلسة بين الصفحات
        viewPager.setPageTransformer { page, position ->
            val absPosition = abs(position)
            // Position is the page's offset from the centre, with 0 fully centred and ±1 one page
            // away. For example, at 0.5 the page gets alpha 0.85, scale 0.95 and a 25 px downward
            // shift.
            page.alpha = 1 - (0.3f * absPosition)
            page.scaleX = 1 - (0.1f * absPosition)
            page.scaleY = 1 - (0.1f * absPosition)
            page.translationY = absPosition * 50
        }
    }

    private fun setupIndicators() {
        val indicators = arrayOfNulls<View>(onboardingItems.size)
        // This template is never attached itself; each dot receives its own copy further down.
        val layoutParams = LinearLayout.LayoutParams(
            resources.getDimensionPixelSize(R.dimen.indicator_width),
            resources.getDimensionPixelSize(R.dimen.indicator_height)
        )
        layoutParams.setMargins(
            resources.getDimensionPixelSize(R.dimen.indicator_margin), 0,
            resources.getDimensionPixelSize(R.dimen.indicator_margin), 0
        )

        // Dot 0 starts active because the pager opens on page 0.
        for (i in indicators.indices) {
            indicators[i] = View(this)
            indicators[i]?.apply {
                background = ContextCompat.getDrawable(
                    this@OnboardingActivity,
                    if (i == 0) R.drawable.indicator_active else R.drawable.indicator_inactive
                )
                // Each dot gets its own copy, so growing the current one leaves the others alone.
                this.layoutParams = LinearLayout.LayoutParams(layoutParams)
            }
            // Dots are appended in index order, so child i of indicatorLayout matches page i in
            // updateIndicators.
            indicatorLayout.addView(indicators[i])
        }
    }

    /**
     * Each dot animates from its current width to its target width, so the old active dot shrinks
     * while the new one grows. Backgrounds switch at once, while widths ease over 200 ms.
     */
    private fun updateIndicators(position: Int) {
        for (i in 0 until indicatorLayout.childCount) {
            val view = indicatorLayout.getChildAt(i)
            val targetWidth = if (i == position) {
                resources.getDimensionPixelSize(R.dimen.indicator_active_width)
            } else {
                resources.getDimensionPixelSize(R.dimen.indicator_width)
            }

            // انيمشن للعرض
            // LayoutParams has no width setter for an ObjectAnimator to call, so the value is set
            // on each frame.
            ValueAnimator.ofInt(view.layoutParams.width, targetWidth).apply {
                duration = 200
                addUpdateListener {
                    // Changing the layout params in place does not relayout the view, so
                    // requestLayout is needed for each frame's width to show.
                    view.layoutParams.width = it.animatedValue as Int
                    view.requestLayout()
                }
                start()
            }

            view.background = ContextCompat.getDrawable(
                this,
                if (i == position) R.drawable.indicator_active else R.drawable.indicator_inactive
            )
        }
    }

    private fun updateButtons(position: Int) {
        // Only the last page shows the start button; on every other page Next and Skip return and
        // the start button is hidden.
        if (position == onboardingItems.size - 1) {
            btnNext.visibility = View.GONE
            btnSkip.visibility = View.GONE
            btnGetStarted.visibility = View.VISIBLE
            
            // انيمشن لظهور زر البدء
            btnGetStarted.alpha = 0f
            // These starting values match the animators' from-values, so the button does not flash
            // fully visible before the animation begins.
            btnGetStarted.translationY = 30f
            
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(btnGetStarted, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat(btnGetStarted, "translationY", 30f, 0f)
                )
                duration = 400
                // The overshoot makes the button rise slightly past its resting position before it
                // settles.
                interpolator = OvershootInterpolator()
                start()
            }
        } else {
            btnNext.visibility = View.VISIBLE
            btnSkip.visibility = View.VISIBLE
            btnGetStarted.visibility = View.GONE
        }

        // The second-to-last page only relabels Next; a tap on it still just advances one page
        // through the click handler below.
        btnNext.text = if (position == onboardingItems.size - 2) {
            getString(R.string.finish)
        } else {
            getString(R.string.next)
        }
    }

    private fun setupButtons() {
        btnNext.setOnClickListener {
            val currentItem = viewPager.currentItem
            // This guard keeps the index inside the list, although Next is already hidden on the
            // last page.
            if (currentItem < onboardingItems.size - 1) {
                viewPager.setCurrentItem(currentItem + 1, true)
            }
        }

        btnSkip.setOnClickListener {
            // Jumping straight to the last index still fires onPageSelected, and that is what
            // reveals the start button.
            viewPager.setCurrentItem(onboardingItems.size - 1, true)
        }

        btnGetStarted.setOnClickListener {
            launchCustomTab()
        }
    }

    private fun animateInitialPage() {
        // Returns quietly if the pager has no child yet, so no animation runs in that case.
        val rootView = viewPager.getChildAt(0) ?: return
        animatePageContent(rootView)
    }

    private fun animateCurrentPage(position: Int) {
        // The post defers the lookup until pending layout has run, so the view holder for the
        // newly selected position can be found. If none is bound, nothing animates.
        viewPager.post {
            val recyclerView = viewPager.getChildAt(0) as? RecyclerView
            val viewHolder = recyclerView?.findViewHolderForAdapterPosition(position)
            viewHolder?.itemView?.let { animatePageContent(it) }
        }
    }

    /**
     * Every element is reset to invisible and shifted 40 px down, then restored in a staggered
     * order: icon background at 0 ms, icon at 150, title at 300, description at 450 and highlight
     * at 600.
     */
    private fun animatePageContent(view: View) {
        val icon = view.findViewById<ImageView>(R.id.pageIcon)
        val title = view.findViewById<TextView>(R.id.pageTitle)
        val description = view.findViewById<TextView>(R.id.pageDescription)
        val highlight = view.findViewById<TextView>(R.id.pageHighlight)
        val iconBackground = view.findViewById<View>(R.id.iconBackground)

        // إعادة تعيين البداية
        listOf(icon, title, description, highlight, iconBackground).forEach { v ->
            v?.alpha = 0f
            // Safe calls let a page layout that lacks any of these ids skip that element instead
            // of crashing.
            v?.translationY = 40f
        }

        // توقيت الانيمشن
        var delay = 0L

        // 1. خلفية الأيقونة
        iconBackground?.let {
            ObjectAnimator.ofFloat(it, "alpha", 0f, 1f).apply {
                duration = 600
                start()
            }
            // The reset moved the circle down too, so it comes back up behind the icon.
            ObjectAnimator.ofFloat(it, "translationY", 40f, 0f).apply {
                duration = 600
                start()
            }
            ObjectAnimator.ofFloat(it, "scaleX", 0.5f, 1f).apply {
                duration = 600
                interpolator = OvershootInterpolator()
                start()
            }
            ObjectAnimator.ofFloat(it, "scaleY", 0.5f, 1f).apply {
                duration = 600
                interpolator = OvershootInterpolator()
                start()
            }
        }

        // 2. الأيقونة
        delay += 150
        // Posting on each view delays its animation with the view's own message queue; this block
        // reads the views captured above.
        icon?.postDelayed({
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(icon, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat(icon, "translationY", 40f, 0f),
                    ObjectAnimator.ofFloat(icon, "scaleX", 0.7f, 1f),
                    ObjectAnimator.ofFloat(icon, "scaleY", 0.7f, 1f)
                )
                duration = 500
                interpolator = OvershootInterpolator()
                start()
            }
        }, delay)

        // 3. العنوان
        delay += 150
        title?.postDelayed({
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(title, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat(title, "translationY", 40f, 0f)
                )
                duration = 400
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        }, delay)

        // 4. الوصف
        delay += 150
        description?.postDelayed({
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(description, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat(description, "translationY", 40f, 0f)
                )
                duration = 400
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        }, delay)

        // 5. البطاقة المميزة
        delay += 150
        highlight?.postDelayed({
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(highlight, "alpha", 0f, 1f),
                    ObjectAnimator.ofFloat(highlight, "translationY", 40f, 0f)
                )
                duration = 400
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        }, delay)
    }

    private fun bindCustomTabsService() {
        // The connection object serves two roles: its callbacks fill or clear the client and
        // session, and onDestroy passes it back to unbindService.
        customTabsServiceConnection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(
                name: ComponentName,
                client: CustomTabsClient
            ) {
                customTabsClient = client
                // Warmup runs before the session is created so the browser can start preparing
                // itself.
                customTabsClient?.warmup(0L)
                // The callback overrides nothing. If newSession returns null, the safe call below
                // skips the prefetch.
                customTabsSession = customTabsClient?.newSession(object : CustomTabsCallback() {})
                
                // تحميل مسبق للرابط
                customTabsSession?.mayLaunchUrl(
                    Uri.parse(BASE_URL),
                    null,
                    null
                )
            }

            override fun onServiceDisconnected(name: ComponentName) {
                // Clearing both fields makes any later launch go ahead without a session instead
                // of reusing a stale one.
                customTabsClient = null
                customTabsSession = null
            }
        }

        // Any exception during the bind is swallowed, which leaves the client and session null.
        try {
            CustomTabsClient.bindCustomTabsService(
                this,
                CUSTOM_TAB_PACKAGE,
                customTabsServiceConnection!!
            )
        } catch (e: Exception) {
            // Custom Tabs service unavailable; ignore
        }
    }

    /**
     * Builds a tab themed with the primary colour, tries to launch it, falls back to a plain view
     * intent, and finishes in every case, so Back from the page does not return to onboarding.
     */
    private fun launchCustomTab() {
        val colorSchemeParams = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(this, R.color.primary))
            .setNavigationBarColor(ContextCompat.getColor(this, R.color.primary))
            .build()

        val customTabsIntent = CustomTabsIntent.Builder(customTabsSession)
            .setDefaultColorSchemeParams(colorSchemeParams)
            .setShowTitle(true)
            .setShareState(CustomTabsIntent.SHARE_STATE_ON)
            .setUrlBarHidingEnabled(true)
            .setStartAnimations(this, R.anim.slide_in_right, R.anim.slide_out_left)
            .setExitAnimations(this, R.anim.fade_in, R.anim.fade_out)
            .build()

        // If the tab cannot be launched, an ACTION_VIEW intent for the same URL is tried instead;
        // that intent is not itself guarded.
        try {
            customTabsIntent.launchUrl(this, Uri.parse(BASE_URL))
        } catch (e: Exception) {
            // Fallback to regular browser
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(BASE_URL)))
        }
        
        // إنهاء شاشة التعريف
        finish()
    }

    /**
     * unbindService throws IllegalArgumentException for a connection that was never registered,
     * such as after a failed bind, so the call is wrapped in try.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            customTabsServiceConnection?.let {
                unbindService(it)
            }
        } catch (e: Exception) {
            // Ignore
        }
    }
}
