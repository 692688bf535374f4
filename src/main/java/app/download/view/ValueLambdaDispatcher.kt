/*
 * Turns a stored object and an integer kind into a no-argument provider that returns a value. The
 * values are a scale frame layout lookup, the Lottie progress as a Float, the activity-scoped
 * download view model, and a web fragment's auto-add flag. The last kind calls a tab callback with
 * POSTS.
 */
package app.download.view

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.compose.LottieAnimationState
import app.batchdownload.ContentTab
import app.home.viewmodel.DownloadViewModel
import app.home2.HomeFragment
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.view.view.ScreenFrameLayout
import app.web.browser.WebLinkFragment

class ValueLambdaDispatcher(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as View).findViewById<ScreenFrameLayout>(R.id.scaleFrameLayout)
            }

            1 -> {
                ((target as LottieAnimationState).value as Number).toFloat()
            }

            2 -> {
                val activity = (target as HomeFragment).requireActivity()
                ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory,
                    activity.defaultViewModelCreationExtras
                )[DownloadViewModel::class]
            }

            3 -> {
                (target as WebLinkFragment).getArguments()?.getBoolean("auto_add_web_view") == true
            }

            else -> {
                // Every kind outside 0 to 3 ends up here, so an unknown kind casts the target to a
                // callback instead of throwing.
                @Suppress("UNCHECKED_CAST")
                (target as (ContentTab) -> Unit).invoke(ContentTab.POSTS)
                Unit
            }
        }
    }
}
