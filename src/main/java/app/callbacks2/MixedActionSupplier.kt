/*
 * Supplies one of six deferred results over an untyped target, picked by switching_field. Besides
 * delegating to Ce.e, it can update select-all on a MultiSelectViewModel and log the outcome, or
 * look up a bottom title view. It can also fetch the TemplatePreviewViewModel scoped to a
 * TemplatePreviewActivity. The last two branches call a function held in target and discard its
 * result.
 */
package app.callbacks2

import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ads.family.FamilyCustomView
import app.analytics.Analytics
import app.floating2.MultiSelectViewModel
import app.share.ShareTarget
import com.inmobi.media.Ce
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.aigc.ui.preview.TemplatePreviewActivity
import java.util.Locale
import preview.TemplatePreviewViewModel
import app.compat.c_2

/** Supplies one of several merged results, chosen by [switching_field]. */
class MixedActionSupplier(val target: Any?, val switching_field: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (this.switching_field) {
            0 -> {
                Ce.e(this.target as Ce)
            }

            1 -> {
                val multiSelectViewModel = this.target as MultiSelectViewModel
                // updateSelectAll runs first, so the logged is_all_select value is the state after
                // the update.
                multiSelectViewModel.updateSelectAll()
                val isAllSelected = multiSelectViewModel.isAllSelected.state.value
                // The scene name is lowercased with Locale.ROOT, so the logged value does not vary
                // with the device language.
                val scene = multiSelectViewModel.scene.name.lowercase(Locale.ROOT)
                Analytics.logEvent(
                    "parse_select_dialog_all_select",
                    c_2.b(
                        Pair("is_all_select", isAllSelected),
                        Pair("scene", scene)
                    )
                )
                Unit
            }

            2 -> {
                (this.target as FamilyCustomView).findViewById<TextView>(R.id.tvBottomTitle)

            }

            3 -> {
                val activity = this.target as TemplatePreviewActivity
                // The provider is built from the activity's own store, factory and extras, so
                // repeated calls with the same key return the same instance while that store
                // lives.
                val provider = ViewModelProvider.create(
                    activity.viewModelStore,
                    activity.defaultViewModelProviderFactory,
                    activity.defaultViewModelCreationExtras
                )
                val modelClass = TemplatePreviewViewModel::class
                val qualifiedName = modelClass.qualifiedName
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // This key has the same form that ViewModelProvider's own get(class) lookup uses,
                // so both paths resolve to one shared instance.
                provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass)
            }

            // Passes INSTAGRAM as the share target to the callback held in target.
            4 -> {
                (this.target as (ShareTarget) -> Any?).invoke(ShareTarget.INSTAGRAM)
                Unit
            }

            else -> {
                (this.target as Function0<*>).invoke()
                Unit
            }
        }
    }
}
