/*
 * Bridges Transformer export callbacks to a suspended coroutine. Completion resumes the coroutine
 * with the ExportResult. Failure logs a mux_failed event, records the exception and resumes the
 * coroutine with that exception.
 */
package muxer

import android.os.Bundle
import androidx.media3.transformer.Composition
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.Transformer
import app.download.EventAgent
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ExportListener(muxer: MediaXMuxer, val continuation: CancellableContinuation<ExportResult>) :
    Transformer.Listener {
    override fun onCompleted(composition: Composition, exportResult: ExportResult) {
        // A continuation can be resumed only once, so only one terminal callback per export may
        // reach it.
        continuation.resume(exportResult)
    }

    override fun onError(
        composition: Composition,
        exportResult: ExportResult,
        exportException: ExportException
    ) {
        EventAgent.logEvent("mux_failed", Bundle())
        EventAgent.recordError(exportException)
        continuation.resumeWithException(exportException)
    }
}
