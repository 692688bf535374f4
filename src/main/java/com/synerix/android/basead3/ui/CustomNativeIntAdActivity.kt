package com.synerix.android.basead3.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import ads.container.BaseContainerAd
import app.ads.countdown.AdCountdownTimer
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.advert.ui.InsNativeIntAdActivity

/**
 * The company ad SDK's native interstitial: a full-screen page that shows one native ad for a
 * placement, with a countdown; when it runs out the close button shows, and with auto-close on the
 * page closes itself. The intent extras set the placement, the waterfall id, the countdown length
 * in seconds, whether the user may close the page, and whether it closes by itself.
 */
open class CustomNativeIntAdActivity : AppCompatActivity() {

    companion object {
        /** Opens the app's page for [placement], with the default countdown and close settings. */
        @JvmStatic
        fun start(context: Context, placement: String) {
            val intent = Intent(context, InsNativeIntAdActivity::class.java)
                .putExtra("native_int_ad_placement", placement)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    val placement: Lazy<String> = lazy { intent?.getStringExtra("native_int_ad_placement") ?: "" }
    val waterfallId: Lazy<String> = lazy { intent?.getStringExtra("native_int_ad_waterfall_id") ?: "" }
    val timingCount: Lazy<Int> = lazy { intent?.getIntExtra("native_int_timing_count", 5) ?: 5 }
    val canClose: Lazy<Boolean> = lazy { intent?.getBooleanExtra("native_int_can_close", true) ?: true }
    val autoCloseEnabled: Lazy<Boolean> = lazy { intent?.getBooleanExtra("native_int_auto_close", true) ?: true }

    /** Set by the countdown when it runs out. */
    var countdownFinished: Boolean = false

    private var countdownView: TextView? = null
    private var timer: AdCountdownTimer? = null

    /** The native ad to show; the SDK's own page has none. */
    open fun getNativeAd(): BaseContainerAd? = null

    /** The countdown label for [source] seconds left. */
    open fun getCountdownText(source: Int): String = source.toString()

    fun formatCountdown(seconds: Int): String = getCountdownText(seconds)

    fun countdownTextView(): TextView? = countdownView

    fun closeAd() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this).apply {
            id = R.id.parentContainer
            setBackgroundColor(getColor(R.color.color_native_int_background))
        }
        val adContainer = FrameLayout(this)
        root.addView(
            adContainer,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER),
        )
        val countdown = TextView(this).apply {
            setTextColor(Color.WHITE)
            text = formatCountdown(timingCount.value)
        }
        root.addView(countdown, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        countdownView = countdown
        val close = ImageView(this).apply {
            id = R.id.ivClose
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            visibility = android.view.View.GONE
            setOnClickListener { closeAd() }
        }
        root.addView(close, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        setContentView(root)

        // Back closes the page only once the countdown is over, and only when closing is allowed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (countdownFinished && canClose.value) closeAd()
            }
        })

        val ad = getNativeAd()
        if (ad == null || !BaseContainerAd.showInContainer(ad, adContainer, R.layout.layout_ad_native_exit_dialog, placement.value)) {
            finish()
            return
        }
        timer = AdCountdownTimer(this, timingCount.value * 1_000L).also { it.start() }
    }

    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }
}
