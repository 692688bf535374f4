/*
 * A Function0 dispatched by type, where the payload must match the chosen case or the cast throws.
 * Cases 0, 2 and the default only build log strings. Case 1 turns on "select_show_key" and updates
 * the drawer. Case 3 closes an AiCountPurchaseDialog. Case 4 returns the activity's
 * PhotoEnhanceViewModel.
 */
package reward

import androidx.lifecycle.ViewModelProvider
import app.download.EventAgent
import enhance.dialog.AiCountPurchaseDialog
import selnevia.instagram.video.downloader.photo.app.App
import selnevia.instagram.video.downloader.photo.enhance.enhance.page.PhotoEnhanceActivity
import selnevia.instagram.video.downloader.photo.view.activity.SettingActivity
import app.settings.list.CheckStatus
import app.settings.list.DrawerCta
import app.core.PrefsHelper2
import app.enhance2.PhotoEnhanceViewModel

class RewardFunctionTwo(val payload: Any?, val type: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (type) {
        0 -> {
            val activity = payload as RewardDialog
            "RewardDialogTT: context: ${activity.context}"
        }
        1 -> {
            val activity = payload as SettingActivity
            PrefsHelper2.putBoolean2(App.instance!!, "select_show_key", true)
            // The check state is read back from preferences through getBoolean2, with false as the
            // default, so the drawer follows what is stored rather than the value just passed in.
            DrawerCta.SELECT_MEDIA.checkStatus = (
                if (PrefsHelper2.getBoolean2(App.instance!!, "select_show_key", false)) CheckStatus.CHECKED else CheckStatus.UNCHECKED
            )
            // notifyDataSetChanged redraws every row so the changed checkStatus becomes visible.
            activity.drawerAdapter.notifyDataSetChanged()
            Unit
        }
        2 -> {
            val dataStr = payload as String
            "ServerTimelineTaskTT:: serverTask: dataStr: $dataStr"
        }
        3 -> {
            val activity = payload as AiCountPurchaseDialog
            // The event is logged first, then onDismissed runs before the dialog is dismissed.
            EventAgent.logEvent("enhance_count_close", activity.eventParams)
            activity.onDismissed.invoke()
            activity.dismissSafely()
            Unit
        }
        4 -> {
            val activity = payload as PhotoEnhanceActivity
            val viewModelStore = activity.viewModelStore
            val defaultViewModelProviderFactory = activity.defaultViewModelProviderFactory
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            // Built on the activity's own ViewModelStore, so repeated invokes return the same
            // ViewModel for as long as that store lives.
            val viewModelProvider = ViewModelProvider(
                viewModelStore,
                defaultViewModelProviderFactory,
                defaultViewModelCreationExtras
            )
            val viewModelClass = PhotoEnhanceViewModel::class
            // qualifiedName is null for local and anonymous classes, and such classes are
            // rejected.
            val name = viewModelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // Uses the same key ViewModelProvider.get(Class) would use, so this call shares its
            // instance with the activity's default lookup.
            viewModelProvider["androidx.lifecycle.ViewModelProvider.DefaultKey:$name", viewModelClass.java]
        }
        else -> {
            val data = payload as List<*>
            "Already has history ids: $data, ignore syncHistoryPurchaseRecords"
        }
    }
}
