/*
 * Runs the per-second countdown of a custom native interstitial ad. Each tick rewrites the
 * activity's countdown text. Finishing hides that text, reveals the close button, marks the
 * countdown done and closes the ad when auto-close is on.
 */
package app.ads.countdown

import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import com.synerix.android.basead3.ui.CustomNativeIntAdActivity
import instagram.video.downloader.story.saver.ig.R

/**
 * 广告-倒计时
 */
class AdCountdownTimer(
    val activity: CustomNativeIntAdActivity, millis: Long
) : CountDownTimer(millis, 1_000) {

    override fun onFinish() {
        activity.countdownTextView()?.visibility = View.GONE
        val ivClose: ImageView? = runCatching { activity.findViewById<ImageView>(R.id.ivClose) }.getOrNull()
        ivClose?.visibility = View.VISIBLE
        activity.countdownFinished = true
        if (activity.autoCloseEnabled.value) {
            activity.closeAd()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        // Adding one rounds the shown seconds up, so 4,500 ms left shows 5 and 999 ms shows 1
        // rather than 0.
        activity.countdownTextView()?.text = activity.formatCountdown(((millisUntilFinished / 1_000).toInt() + 1))
    }
}
