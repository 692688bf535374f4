/*
 * Runs one of several actions chosen by kind, casting first and second to the types that action
 * needs; a mismatch between kind and the argument types fails with a ClassCastException.
 */
package app.parse

import android.content.Context
import android.view.ViewGroup
import app.ui.actions.UiRepository
import com.applovin.impl.p2_2
import com.inmobi.media.Ca
import listeners.DownloadListeners
import logging.AppLogger
import remote.StatusMessage

@Suppress("ImplicitNullableNothingType")
class TaskRunnable(val kind: Int, val first: Any?, val second: Any?): Runnable {

    /**
     * Sets kind 3 with text as first and ca as second, which reaches the else branch of run.
     */
    constructor(ca: Ca, text: String): this(3, text, ca)

    override fun run() {
        when (kind) {
            0 -> {
                val url = first as String
                val context = second as Context

                // The second argument is false only when the type recorded for url equals 15, and
                // true when no type is recorded.
                UiRepository.requestInterstitial(
                    "InterstitialDownload",
                    DownloadRecords.downloadTypes[url] != 15,
                    DownloadRecords.downloadTypes[url],
                    {
                        UiRepository.sload.impression()
                    },
                    null,
                    {
                        DownloadRecords.onVideoDownloadSuccess(url, context)
                    })

                DownloadListeners.onInterstitialRequest?.invoke()

                AppLogger.debug(StatusMessage(3))
            }

            1 -> {
                val effects = first as androidx.fragment.app.d_2.g_2
                val container = second as ViewGroup
                val iterator = effects.c.iterator()
                while (iterator.hasNext()) {
                    val operation = (iterator.next() as androidx.fragment.app.d_2.h_2).a
                    val view = operation.c.view
                    // Entries whose view is null are skipped.
                    if (view != null) {
                        operation.a.applyState(view, container)
                    }
                }
            }

            2 -> {
                p2_2.f(first as p2_2, second as Context)
            }

            else -> {
                Ca.c(second as Ca, first as String)
            }

        }

    }

}
