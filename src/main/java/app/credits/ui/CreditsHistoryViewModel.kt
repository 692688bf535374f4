/*
 * Loads the credits history once, when the view model is built, and exposes it grouped by local
 * day along with a loading flag and the credit balance. The init coroutine sets loading, runs
 * FetchHistoryCoroutine on the IO dispatcher, which writes historyState itself, then clears
 * loading. Throwables from the fetch are caught and sent to the AppLogger targets.
 */
package app.credits.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import instagram.video.downloader.story.saver.ig.R
import selnevia.instagram.video.downloader.photo.purchase.PurchaseManager
import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsHistoryItem
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger

class CreditsHistoryViewModel
 : ViewModel() {
    // Shared with FetchHistoryCoroutine for encoding the request and decoding the reply; the Gson
    // instance is built only on first use.
    val gsonLazy = lazy { Gson() }

    val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()

    // Stays the empty map if the fetch fails or the server reports an error code.
    val historyState = MutableStateFlow<Map<LocalDate, List<CreditsHistoryItem>>>(emptyMap())
    val history = historyState.asStateFlow()

    val credits = PurchaseManager.creditsFlow()

    /** The credit balance; the same flow as [credits]. */
    val creditsFlow: kotlinx.coroutines.flow.StateFlow<Int> get() = credits

    val typeLabels = mapOf(
        "ai_video" to R.string.credits_type_ai_video,
        "ai_text2image" to R.string.credits_type_ai_image,
        "ai_headshot" to R.string.credits_type_ai_photo,
        "regular_credit" to R.string.credits_type_credits_pack_regular,
        "expired_credit" to R.string.credits_type_credits_pack_expired,
        "once_credit" to R.string.credits_type_credits_pack,
        "ai_common" to R.string.credits_type_ai_common,
        "weekly_vip" to R.string.credits_type_vip_weekly,
        "yearly_vip" to R.string.credits_type_vip_yearly,
    )

    init {
        if (!loadingState.value) {
            viewModelScope.launch {
                loadingState.value = true
                try {
                    withContext(Dispatchers.IO) {
                        // The fetch makes a blocking HTTP call, so it runs off the main thread.
                        FetchHistoryCoroutine.run(this, this@CreditsHistoryViewModel)
                    }
                } catch (t: Throwable) {
                    AppLogger.tag("CreditsHistory")
                    // Error-level log; the message is only built for targets that accept it
                    if (AppLogger.isLoggable(6)) {
                        // The message stays null until the first target that accepts error level,
                        // yet every target is handed t.
                        var message: String? = null
                        for (target in AppLogger.targets) {
                            if (message == null && target.isLoggable(6)) {
                                message = "loadHistory failed"
                            }
                            target.log(6, t, message)
                        }
                    }
                }
                // Runs after success and after a caught failure alike.
                loadingState.value = false
            }
        }
    }
}
