/*
 * Turns a stored object and an integer kind into a no-argument provider, so different call sites
 * can share one class. Each call casts the target to the type its kind expects. The kinds cover a
 * border view lookup, running an action, the activity-scoped main tab view model, a log line for a
 * web fragment, and an intent extra from an event activity.
 */
package app.download.view

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.home2.HomeFragment
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.event.EventActivity
import app.main.MainTabViewModel
import app.download.AppUtil
import app.web.browser.WebLinkFragment

/**
 * `kind` picks which cast and lookup run on `target`.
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
                // requireActivity throws while the fragment is detached, so this kind works only
                // while the fragment is attached.
                val activity = (target as HomeFragment).requireActivity()
                ViewModelProvider(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory,
                    activity.defaultViewModelCreationExtras
                )[MainTabViewModel::class]
            }

            // The URL is read on each call, and it prints as null when the web view is absent.
            3 -> {
                "Webpage linkUrl:${(target as WebLinkFragment).webView?.url} , thread=${AppUtil.getCurrentThreadName()}"
            }

            4 -> {
                (target as EventActivity).getIntent().getStringExtra("from_key")
            }

            // The kind over Coil's image-loader state is created nowhere; it was dropped.
            else -> throw IllegalArgumentException("ProviderLambdaDispatcher kind $kind")
        }
    }
}
