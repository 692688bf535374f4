/*
 * Connects one Media3 export to the coroutine waiting on it. On completion the source file is
 * deleted and the coroutine resumes with the output file. On error it resumes with the
 * ExportException, then logs "transform_failed" with the mime type and a manufacturer#brand#model
 * string, and records the exception.
 */
package media.transform

import android.os.Build
import android.os.Bundle
import androidx.media3.transformer.Composition
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.Transformer
import app.download.EventAgent
import kotlinx.coroutines.CancellableContinuation
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class TransformListener(
    private val sourceFile: File,
    private val continuation: CancellableContinuation<File>,
    private val outputFile: File,
    private val type: String,
) : Transformer.Listener {
    override fun onCompleted(composition: Composition, exportResult: ExportResult) {
        super.onCompleted(composition, exportResult)
        // Only a successful export deletes its input; a failed one leaves the source file in
        // place.
        sourceFile.delete()
        continuation.resume(outputFile)
    }

    override fun onError(
        composition: Composition,
        exportResult: ExportResult,
        exportException: ExportException
    ) {
        super.onError(composition, exportResult, exportException)
        continuation.resumeWithException(exportException)
        EventAgent.logEvent("transform_failed", Bundle().apply {
            putString("type", type)
            putString(
                "device",
                "${Build.MANUFACTURER}#${Build.BRAND}#${Build.MODEL}",

            )
        })
        EventAgent.recordError(exportException)
    }
}
