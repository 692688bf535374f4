/*
 * Copies the file that the save request's filePath URI points to into the stream held in
 * outputRef, 8 KB at a time, and then completes the pending file when savedUri is set. Any
 * exception is printed and swallowed, so invoke returns null on success and Unit after a failure.
 */
package app.core

import java.io.File
import java.io.FileInputStream
import java.io.OutputStream
import java.net.URI
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class FileCopyCoroutine(
    val saveRequest: DownloadWriter,
    val outputRef: Ref.ObjectRef<OutputStream>
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? {
        return runCatching {
            // Copy the source file into the output stream
            val srcFile = File(URI(saveRequest.filePath))
            FileInputStream(srcFile).use { input ->
                val buffer = ByteArray(8 * 1024)
                var byteCount: Int
                // read returns -1 at end of stream. Each pass writes only the byteCount bytes just
                // filled, so a short last read does not write stale buffer bytes.
                while (input.read(buffer).also { byteCount = it } != -1) {
                    outputRef.element.write(buffer, 0, byteCount)
                }
                outputRef.element.flush()
            }

            // Complete the save when a target uri is set
            saveRequest.savedUri?.let { uri ->
                DownloadWriter.completePendingFile(saveRequest, saveRequest.context, uri)
            }
        }.exceptionOrNull()?.printStackTrace()
    }
}
