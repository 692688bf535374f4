package app.fendaren

import app.download.EventAgent
import android.provider.Settings
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import app.state5.DisplaySettings
import floating.FloatingStates
import guide.GuidePopup
import selnevia.instagram.video.downloader.photo.app.App
import kotlinx.coroutines.launch
import viewmodel.ContentViewModel

/** Shared no-argument callbacks; `do` selects the body that runs against `owner`. */
internal class TaggedGuideLambda(
  private val owner: Any,
  private val `do`: Int,
) : Function0<Any?> {

  override fun invoke(): Any? {
    return when (`do`) {
      0 -> {
        val holder = owner as MultiSourceHolder
        val reqFrom = holder.from
        // Reads the overlay permission at click time, before dismissing. The `!!` throws if
        // App.instance is null.
        EventAgent.logEvent("floating_guide_click_ins",
          bundleOf(
            "from" to reqFrom,
            "type" to if (Settings.canDrawOverlays(App.instance!!)) "HasPermission" else "NoPermission")
        )
        holder.dismiss()
        Unit
      }
      1 -> {
        val popup = owner as GuidePopup
        // Visible state is cleared before the popup is dismissed.
        FloatingStates.guideVisible.value = false
        popup.dismiss()
        Unit
      }
      2 -> {
        val viewModel = owner as ContentViewModel
        // Skips the refresh while a load is running. The cast throws if isLoading holds null.
        if (!(viewModel.isLoading.value as Boolean)) {
          viewModel.viewModelScope.launch { viewModel.refresh() }
        }
        Unit
      }
      else -> (owner as DisplaySettings).current()
    }
  }
}
