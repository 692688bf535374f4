/*
 * A no-argument task whose mode picks the job. Mode 1 builds a browser download log line. Mode 2
 * gets a FeedbackBannerViewModel scoped to the fragment's activity. Mode 3 runs a captured action.
 * Mode 0 and modes of 4 or more turn on in-place downloading, start the floating button service
 * and open Instagram. The secondary constructor always uses mode 5, so it reaches that last
 * branch.
 */
package app.callbacks2

import android.content.Context
import kotlin.jvm.internal.Ref
import app.home2.HomeFragment
import app.floating.model.ItemType
import app.floating2.FloatingDownloadManager
import app.floating2.OverlayViewModel
import app.home.FeedbackBannerViewModel
import app.events.GuideType
import app.core.PrefsHelper2
import app.core.AppLauncher

class MultiCaseTask(private val target: Any, private val mode: Int) : () -> Any? {
    /**
     * The view model is not kept; only the context is stored.
     */
    constructor(viewModel: OverlayViewModel, context: Context) : this(context, 5)

    override fun invoke(): Any? {
        when (mode) {

            1 -> {
                val item = target as Ref.ObjectRef<*>
                // A null element prints as "null".
                return "BrowserTT:: toDownload: sourceDisplay: " + item.element
            }

            2 -> {
                val fragment = target as HomeFragment
                val activity = fragment.requireActivity()
                val viewModelStore = activity.viewModelStore
                val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val provider = androidx.lifecycle.ViewModelProvider(
                    viewModelStore, defaultViewModelProviderFactory,
                    defaultViewModelCreationExtras
                )
                val modelClass = FeedbackBannerViewModel::class.java.kotlin
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // Uses the default key format, so the activity-scoped instance is shared with
                // other users of that key.
                return provider.get(
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
                    modelClass
                ) as FeedbackBannerViewModel
            }

            3 -> {
                // The action's result is dropped and Unit is returned.
                val action = target as () -> Any?
                action.invoke()
                return Unit
            }

            else -> {
                val context = target as Context
                // The enabled flag is stored before the floating button is shown and Instagram
                // opened from the home reminder guide.
                PrefsHelper2.setInSituDownload(context, true)
                // The service starts before Instagram opens, so the button is already running when
                // the user leaves the app.
                FloatingDownloadManager.startFloatingService(context, ItemType.TYPE_BUTTON)
                // Passes the home reminder guide type and null as the last argument.
                AppLauncher.openInstagramFrom(context, GuideType.FLOATING_GUIDE_HOME_REMIND, null)
                return Unit
            }
        }
    }
}
