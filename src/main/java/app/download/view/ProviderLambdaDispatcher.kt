package app.download.view

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.home2.HomeFragment
import imageloader.ImageLoaderState
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.event.EventActivity
import app.main.MainTabViewModel
import app.download.AppUtil
import app.web.browser.WebLinkFragment

/**
 * `kind` picks which cast and lookup run on `target`. Any kind other than 0 to 4 treats it as an
 * ImageLoaderState.
 */
class ProviderLambdaDispatcher(private val target: Any, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                (target as View).findViewById<View>(R.id.adViewBorder)
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Unit).invoke()
                Unit
            }

            2 -> {
                val activity = (target as HomeFragment).requireActivity()
                // The view model is scoped to the hosting activity, so callers using that
                // activity's store share one instance. requireActivity throws if the fragment is
                // detached.
                ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory,
                    activity.defaultViewModelCreationExtras
                )[MainTabViewModel::class]
            }

            3 -> {
                "Webpage linkUrl:${(target as WebLinkFragment).siteUrl} , thread=${AppUtil.getCurrentThreadName()}"
            }

            // Null when the intent carries no "from_key" extra.
            4 -> {
                (target as EventActivity).getIntent().getStringExtra("from_key")
            }

            else -> {
                val state = target as ImageLoaderState
                val flattened = ArrayList<Any?>()
                val providers = state.providers
                for (i in providers.indices) {
                    val provider = state.providers[i]
                    @Suppress("UNCHECKED_CAST")
                    val values = provider.invoke() as List<Any?>
                    flattened.addAll(values)
                }
                // Providers are cleared after one pass, so a later call returns an empty list
                // without running them again.
                state.providers = emptyList()
                flattened
            }
        }
    }
}
