/*
 * Plays a timed intro and then hands off to the consent screen. onCreate sets up the window, then
 * initViews hides and offsets every view, setGreeting picks a greeting by the hour, and
 * startAnimations schedules each reveal. Every step is posted to one main-thread handler with a
 * delay counted from the same start, so steps can overlap. The loading-text cycle and the logo
 * pulse repost themselves on that handler, and onDestroy clears all of it.
 */
package com.dradavik.wallet

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import java.util.Calendar

class SplashActivity : AppCompatActivity() {

    private lateinit var logo: ImageView
    private lateinit var greetingText: TextView
    private lateinit var appName: TextView
    private lateinit var tagline: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var loadingText: TextView
    // The timeline's steps and the pulse post here, so destroy can cancel what is still pending.
    private val handler = Handler(Looper.getMainLooper())

    companion object {
        // Counted from when startAnimations runs, not from the end of the last animation, so the
        // handoff fires at 6000 ms whatever state the animations are in.
        private const val SPLASH_DELAY = 6_000L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        window.statusBarColor = getColor(R.color.white)
        // Assigning replaces any other system UI flags on the decor view; the light flag gives
        // dark status icons on the white bar set above.
        window.decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        initViews()
        setGreeting()
        // Order matters: the lateinit views must be bound by initViews before setGreeting or any
        // scheduled step touches them.
        startAnimations()
    }

    private fun initViews() {
        logo = findViewById(R.id.splashLogo)
        greetingText = findViewById(R.id.greetingText)
        appName = findViewById(R.id.splashAppName)
        tagline = findViewById(R.id.splashTagline)
        progressBar = findViewById(R.id.splashProgress)
        loadingText = findViewById(R.id.loadingText)

        // These start values equal the from-values of the matching animators in startAnimations;
        // change one without the other and the view jumps when its step begins.
        logo.alpha = 0f
        logo.scaleX = 0.3f
        logo.scaleY = 0.3f
        logo.rotation = -45f

        greetingText.alpha = 0f
        greetingText.translationY = -20f

        appName.alpha = 0f
        appName.translationY = 30f

        tagline.alpha = 0f
        tagline.scaleX = 0.8f
        tagline.scaleY = 0.8f

        progressBar.alpha = 0f
        loadingText.alpha = 0f
    }

    private fun setGreeting() {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // HOUR_OF_DAY is local time, 0 to 23. For example, 12 gives afternoon, while 21 to 23 and
        // 0 to 4 all fall through to night.
        val greeting = when (hour) {
            in 5..11  -> getString(R.string.greeting_morning)
            in 12..16 -> getString(R.string.greeting_afternoon)
            in 17..20 -> getString(R.string.greeting_evening)
            else      -> getString(R.string.greeting_night)
        }
        greetingText.text = "$greeting!"
    }

    private fun startAnimations() {

        // Step 1 → 200ms — greeting fades in
        handler.postDelayed({
            // The greeting runs from 200 to 700 ms, so it is still moving when the logo starts at
            // 600 ms.
            val slideUp = ObjectAnimator.ofFloat(greetingText, "translationY", -20f, 0f)
            val fadeIn  = ObjectAnimator.ofFloat(greetingText, "alpha", 0f, 1f)
            AnimatorSet().apply {
                playTogether(slideUp, fadeIn)
                duration     = 500L
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        }, 200)

        // Step 2 → 600ms — logo pops in
        handler.postDelayed({
            // Three keyframes make the logo overshoot to 1.15 and settle at 1.0, while rotation
            // swings from -45 past 0 to 15 and back; the overshoot interpolator then bends that
            // whole path.
            val scaleX   = ObjectAnimator.ofFloat(logo, "scaleX", 0.3f, 1.15f, 1.0f)
            val scaleY   = ObjectAnimator.ofFloat(logo, "scaleY", 0.3f, 1.15f, 1.0f)
            val fadeIn   = ObjectAnimator.ofFloat(logo, "alpha", 0f, 1f)
            val rotation = ObjectAnimator.ofFloat(logo, "rotation", -45f, 15f, 0f)

            AnimatorSet().apply {
                playTogether(scaleX, scaleY, fadeIn, rotation)
                duration     = 900L
                interpolator = OvershootInterpolator(1.3f)
                start()
            }
        }, 600)

        // Step 3 → 1300ms — app name slides in
        handler.postDelayed({
            val slideUp = ObjectAnimator.ofFloat(appName, "translationY", 30f, 0f)
            val fadeIn  = ObjectAnimator.ofFloat(appName, "alpha", 0f, 1f)
            AnimatorSet().apply {
                playTogether(slideUp, fadeIn)
                duration     = 500L
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        }, 1300)

        // Step 4 → 1700ms — tagline scales in
        handler.postDelayed({
            val scaleX = ObjectAnimator.ofFloat(tagline, "scaleX", 0.8f, 1.0f)
            val scaleY = ObjectAnimator.ofFloat(tagline, "scaleY", 0.8f, 1.0f)
            val fadeIn = ObjectAnimator.ofFloat(tagline, "alpha", 0f, 1f)
            AnimatorSet().apply {
                playTogether(scaleX, scaleY, fadeIn)
                duration = 400L
                start()
            }
        }, 1700)

        // Step 5 → 2100ms — progress bar fades in
        handler.postDelayed({
            ObjectAnimator.ofFloat(progressBar, "alpha", 0f, 1f).apply {
                duration = 300L
                start()
            }
        }, 2100)

        // Step 6 → 2400ms — loading text animates
        handler.postDelayed({
            ObjectAnimator.ofFloat(loadingText, "alpha", 0f, 1f).apply {
                duration = 300L
                start()
            }
            // Cycling starts together with the fade, so the first messages show while the text is
            // still partly transparent.
            animateLoadingText()
        }, 2400)

        // Step 7 → 3000ms — idle pulse
        handler.postDelayed({
            startPulseAnimation()
        }, 3000)

        // Final → 6000ms — navigate to ConsentActivity
        handler.postDelayed({
            startActivity(Intent(this, ConsentActivity::class.java))
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            // Finishing removes the splash from the back stack, so pressing back on the consent
            // screen does not return here.
            finish()
        }, SPLASH_DELAY)
    }

    private fun animateLoadingText() {
        val messages = arrayOf(
            "Initializing", "Initializing.", "Initializing..", "Initializing...",
            "Securing connection", "Securing connection.", "Securing connection..", "Securing connection...",
            "Syncing wallet", "Syncing wallet.", "Syncing wallet..", "Syncing wallet...",
            "Almost ready", "Almost ready.", "Almost ready..", "Almost ready..."
        )
        // Sixteen messages at 220 ms apart put the last one 15 × 220 = 3300 ms after the first, at
        // about 5700 ms from start, just before the 6000 ms handoff.
        var index = 0

        val runnable = object : Runnable {
            override fun run() {
                // Once all messages are shown the runnable stops reposting, so the text stays on
                // the last one.
                if (index < messages.size) {
                    loadingText.text = messages[index]
                    index++
                    handler.postDelayed(this, 220)
                }
            }
        }
        handler.post(runnable)
    }

    private fun startPulseAnimation() {
        // The pulse starts at 3000 ms, after the pop-in has settled at 600 + 900 = 1500 ms, and
        // its from-value 1.0 matches the logo's resting scale.
        val pulseX = ObjectAnimator.ofFloat(logo, "scaleX", 1.0f, 1.06f)
        val pulseY = ObjectAnimator.ofFloat(logo, "scaleY", 1.0f, 1.06f)
        val contractX = ObjectAnimator.ofFloat(logo, "scaleX", 1.06f, 1.0f)
        val contractY = ObjectAnimator.ofFloat(logo, "scaleY", 1.06f, 1.0f)

        AnimatorSet().apply {
            play(pulseX).with(pulseY)
            // The contraction waits for the growth to end, and the 500 ms duration is applied to
            // each child animator, not split across the set.
            play(contractX).with(contractY).after(pulseX)
            duration = 500L
            start()
        }

        // Each cycle is 500 ms of growth plus 500 ms of shrink. Rescheduling 1200 ms after the
        // previous start leaves about 200 ms at rest between pulses, until destroy.
        handler.postDelayed({
            startPulseAnimation()
        }, 1200)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Leaving before six seconds must not open the consent screen, and the pulse ends here.
        handler.removeCallbacksAndMessages(null)
    }
}
