/*
 * Hosts the Home tab as a ComposeView whose content is built from this fragment. The fragment
 * exposes lazily resolved view models for that content to use, plus the premium state and a
 * folder-choice callback. Every lazy resolves on first use, so it must first be read only while
 * the fragment is attached.
 */
package app.home2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import app.callbacks2.MultiCaseSupplier
import app.callbacks2.MultiCaseTask
import app.core.PrefsHelper2
import app.download.view.ProviderLambdaDispatcher
import app.download.view.ValueLambdaDispatcher
import app.downloading.ActionDispatcher
import app.storage4.MediaPathResolver
import app.ui2.DeferredProvider
import androidx.lifecycle.ViewModelProvider
import app.main.ParseViewModel
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager

/**
 * The Home tab: the link field, recent downloads and the home cards, drawn by HomeScreen. Its view
 * models are the activity's, so the tab shares them with the rest of the home.
 */
class HomeFragment : Fragment() {

    // Each lazy gets its view model from the activity's store.
    @JvmField val adManager: Lazy<Any?> = lazy(DeferredProvider(this, 3)) // MainViewModel
    @JvmField val dialogHelper: Lazy<Any?> = lazy(ProviderLambdaDispatcher(this, 2)) // MainTabViewModel
    @JvmField val viewModel: Lazy<Any?> = lazy(MultiCaseSupplier(this, 2)) // HomeViewModel
    @JvmField val pageLoader: Lazy<Any?> = lazy(ValueLambdaDispatcher(this, 2)) // DownloadViewModel
    /**
     * Despite its name, this holds the activity-scoped ParseViewModel. requireActivity throws if
     * it is first read while the fragment is detached.
     */
    @JvmField val sdCardPermission: Lazy<Any?> = lazy { ViewModelProvider(requireActivity())[ParseViewModel::class.java] }
    @JvmField val notificationState: Lazy<Any?> = lazy(ActionDispatcher(this, 5)) // WelfareViewModel
    @JvmField val memberState: Lazy<Any?> = lazy(MultiCaseTask(this, 2)) // FeedbackBannerViewModel

    /** Whether the user holds premium; the download folder dialog offers its premium choices. */
    val premiumState get() = PurchaseManager.isPremiumState

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val composeView = ComposeView(requireContext())
        // The composition is disposed when the view tree's lifecycle owner is destroyed, which for
        // a fragment is its view, so it does not outlive onDestroyView.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            // HomeScreenContent gets this fragment so the screen can reach the lazies and
            // premiumState above.
            HomeScreenContent(this).invoke(currentComposer, 0)
        }
        return composeView
    }

    /**
     * The download folder chosen in the folder dialog: it becomes the download path type, kept in
     * the preferences like the one set from remote config.
     */
    class StorageChooseListener(private val fragment: HomeFragment) : (String) -> Unit {
        /**
         * The in-memory path type is updated first, so it takes effect at once. It is then saved
         * under "download_path_type". requireContext throws if the fragment is detached.
         */
        override fun invoke(pathType: String) {
            MediaPathResolver.pathType = pathType
            PrefsHelper2.putString2(fragment.requireContext(), "download_path_type", pathType)
        }
    }
}
