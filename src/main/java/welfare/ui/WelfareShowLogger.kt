/*
 * Logs the welfare_dialog_show event with a from parameter set to the lowercased name of the
 * current ShowFrom source.
 */
package welfare.ui

import analytics.Evt
import android.os.Bundle
import androidx.compose.runtime.MutableState
import selnevia.instagram.video.downloader.photo.data.ShowFrom

class WelfareShowLogger(
    private val showFromState: MutableState<ShowFrom>
) {
    fun log() {
        Evt.logEvent("welfare_dialog_show", Bundle().apply {
            putString("from", showFromState.value.from.name.lowercase())
        })
    }
}
