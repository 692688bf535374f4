/*
 * Configures a native interstitial screen run by its base activity: it formats the countdown,
 * supplies the ad to show, and styles the system bars in onCreate. Bar styling, top padding and
 * init() all run inside one runCatching, so any exception is printed and the steps after it,
 * including init(), are skipped.
 */
package selnevia.instagram.video.downloader.photo.advert.ui

import ads.container.BaseContainerAd
import app.advert.AdvertHelper
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.synerix.android.basead3.ui.CustomNativeIntAdActivity
import com.gyf.immersionbar.OSUtils
import com.gyf.immersionbar.ImmersionBar
import instagram.video.downloader.story.saver.ig.R
import app.core.ScreenMetrics

class InsNativeIntAdActivity : CustomNativeIntAdActivity() {
    override fun getCountdownText(source: Int): String {
        // A remaining value of 5 is shown as "5s".
        return source.toString() + "s"
    }

    override fun getNativeAd(): BaseContainerAd? {
        // Returns null when the instance for the banner unit is missing or is not a
        // BaseContainerAd.
        return AdvertHelper.getAdInstance(AdvertHelper.bannerUnitId, "") as? BaseContainerAd
    }

    override fun finish() {
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        runCatching {
            ImmersionBar.with(this).apply {
                statusBarDarkFont(true)
                if (!OSUtils.isMIUI6Later()) {
                    OSUtils.isFlymeOS4Later()
                }
                var barc = ContextCompat.getColor(this@InsNativeIntAdActivity, R.color.color_native_int_background)
                navigationBarColorInt(barc)
                //将容器的顶部内边距设置为状态栏高度
                runCatching { findViewById<ConstraintLayout>(R.id.parentContainer) }
                    .getOrNull()?.let { parentContainer ->
                        with(parentContainer) {
                            val left = paddingLeft
                            val right = paddingRight
                            val bottom = paddingBottom
                            // Keeps the existing left, right and bottom padding; only the top is
                            // replaced.
                            setPadding(left, ScreenMetrics.getStatusBarHeight(), right, bottom)
                        }
                    }
                // Runs last; if parentContainer is not found, the padding step is skipped but
                // init() still runs.
                init()
            }
        }
            .onFailure { it.printStackTrace() }
    }
}
