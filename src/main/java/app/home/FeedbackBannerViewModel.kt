/*
 * Decides whether the feedback banner shows by combining four flags into one StateFlow for the UI.
 * showBanner turns true ten seconds after the first onResume, isDismissed is left for callers to
 * set, and the init collector sets the stored feedback flag once a parse succeeds, which then
 * keeps the banner hidden.
 */
package app.home

import android.content.Context
import androidx.lifecycle.ViewModel
import app.feedback.FeedbackDialog
import androidx.lifecycle.viewModelScope
import app.download.CommonDataStoreUtil
import app.parse.DownloaderSettings
import app.ui.dialogs.ParseState
import app.util.StateFlowDefaults
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class FeedbackBannerViewModel : ViewModel() {
    val showBanner = MutableStateFlow(false)
    val isDismissed = MutableStateFlow(false)
    var resumed = false

    /**
     * True only if the banner is due, not dismissed, the stored flag is off and the text from
     * DownloaderSettings is empty; stateIn yields false until all four sources have emitted.
     */
    val showFeedbackBannerFlow = combine(
        showBanner,
        isDismissed,
        CommonDataStoreUtil.notShowHowToDownloadFeedback,
        DownloaderSettings.shouldShowBannerFlow
    ) { banner, dismissed, feedbackFlag, bannerText ->
        banner &&
                !dismissed &&
                !feedbackFlag &&
                bannerText.isEmpty()
    }.stateIn(viewModelScope, StateFlowDefaults.started, false)

    // 收到 PARSE_SUCCESS 时更新反馈标记
    init {
        viewModelScope.launch {
            DownloaderSettings.parseStatusFlow.collect {
                if (it?.status == ParseState.PARSE_SUCCESS) {
                    CommonDataStoreUtil.setNotShowHowToDownloadFeedback()
                }
            }
        }
    }

    /** Opens the feedback sheet, where the user tells what went wrong with a download. */
    fun openFeedback(context: Context) {
        FeedbackDialog().showFeedback(context)
    }

    fun onResume() {
        // Later resumes return here, so the ten-second delay is scheduled once per ViewModel.
        if (resumed) return
        resumed = true

        viewModelScope.launch {
            delay(10_000)
            showBanner.value = true
        }
    }
}
