/*
 * Shows a download-failed tip that is driven by a shared flow. Setting failedTipState to a triple
 * makes each live instance copy its two codes and become visible, and clearing it hides the tip.
 * Dismissing runs the stored action first, then clears everything.
 */
package app.dialog2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class DownloadFailedTipDialogViewModel : ViewModel() {
  companion object {
    // Shared tip: primary code, secondary code and the action run on dismiss
    val failedTipState = MutableStateFlow<Triple<Int?, Int?, (() -> Unit)?>?>(null)
  }

  private val visibleState = MutableStateFlow(false)
  val visibleFlow = visibleState.asStateFlow()
  var primaryCode: Int? = null
  var secondaryCode: Int? = null

  init {
    viewModelScope.launch {
      failedTipState.collect { tip ->
        primaryCode = tip?.first
        secondaryCode = tip?.second
        if (tip != null) {
          visibleState.value = true
        } else {
          // Writing null again inside resetState does not re-emit, because StateFlow skips equal
          // values.
          resetState()
        }
      }
    }
  }

  fun resetState() {
    failedTipState.value = null
    visibleState.value = false
  }

  fun dismissTip() {
    // The action has to be read before the state is nulled, or it would be lost.
    failedTipState.value?.third?.invoke()
    failedTipState.value = null

    resetState()
  }
}
