/*
 * Suspends for 500 ms, then shows the no-credits toast with creditCost filled into the string.
 */
package aigc.history

import app.toast.ToastHelper
import com.android.now.appcontext.AppContextHolder
import instagram.video.downloader.story.saver.ig.R
import kotlinx.coroutines.delay

suspend fun retryNoCredits(creditCost: Int) {
    delay(500)
    ToastHelper.showText(
        AppContextHolder.getContext().getString(R.string.aigc_no_credits_enough_tips, creditCost),
        false
    )
}
