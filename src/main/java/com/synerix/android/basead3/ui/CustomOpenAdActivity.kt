/*
 * Shows the open ad once over a black page and finishes on the next resume after it, or at once
 * when the ad is missing or will not show.
 */
package com.synerix.android.basead3.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.ads4.AdCenter

/**
 * The company ad SDK's host page for the app-open ads of the networks that must show in an
 * activity of their own. Opened by the splash ad instead of showing over the current page, it
 * shows the app's open ad ("OpenAd") over itself, and closes once that ad is gone (or when there
 * is none to show).
 */
class CustomOpenAdActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, CustomOpenAdActivity::class.java))
        }
    }

    /**
     * Stays false until show succeeds; the next onResume, after the ad has covered the page and
     * gone, sees it true and finishes.
     */
    private var adShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { setBackgroundColor(Color.BLACK) })
    }

    override fun onResume() {
        super.onResume()
        // Back here after the ad was shown: the ad is over.
        if (adShown) {
            finish()
            return
        }
        // A missing platform, open-app ad or loaded ad all give null here.
        val ad = AdCenter.platform?.findOpenAppAd()?.getOrLoadAd("OpenAd")
        adShown = ad != null && ad.show("OpenAd")
        if (!adShown) finish()
    }
}
