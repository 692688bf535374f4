/*
 * No-argument function that yields a value chosen by kind. Target is cast to whatever that kind
 * expects.
 */
package app.ui2

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.main.MainViewModel
import app.home2.HomeFragment
import app.floating2.FloatingWindowViewModel
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.floating.FloatingWindowService
import java.io.File

class DeferredProvider(val target: Any, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        // The value to provide is selected by kind.
        return when (kind) {
            // Kind 0 returns the File unchanged.
            0 -> target as File
            // Kind 1 looks up adView inside the target view. The lookup gives null when that view
            // is absent.
            1 -> (target as View).findViewById<View>(R.id.adView)
            2 -> {
                (target as () -> Unit).invoke()
                Unit
            }
            3 -> {
                val frag = target as HomeFragment
                // Kind 3 scopes MainViewModel to the hosting activity, so every fragment of that
                // activity gets the same instance. requireActivity throws when the fragment is
                // detached.
                val owner = frag.requireActivity()
                ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, owner.defaultViewModelCreationExtras).get(MainViewModel::class.java)
            }
            else -> {
                val serviceHost = target as FloatingWindowService
                // Other kinds scope FloatingWindowViewModel to the service, used as the
                // ViewModelStoreOwner.
                ViewModelProvider(serviceHost).get(FloatingWindowViewModel::class.java)
            }
        }
    }
}
