/*
 * Streams an OkHttp response body into the file at filePath and reports progress, success or
 * failure to a SafeHttpClient.DownloadListener. Request failures and any exception while reading
 * or writing both end in onDownloadFailed.
 */
package app.download

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class FileDownloadCallback(
    private val listener: SafeHttpClient.DownloadListener,
    private val filePath: String
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        listener.onDownloadFailed()
    }

    override fun onResponse(call: Call, response: Response) {
        val bArr = ByteArray(2048)
        var inputStream: InputStream?=null
        var fileOutputStream: FileOutputStream?=null
        try {
            try {
                 inputStream = response.body!!.byteStream()
                // The status is checked after the body stream is taken, so a non-success response
                // still has its stream closed in the finally block.
                if (!response.isSuccessful) {
                    throw IOException("Unexpected HTTP status " + response.code)
                }
                val contentLength = response.body!!.contentLength()
                fileOutputStream = FileOutputStream(File(filePath))
                var j = 0L
                while (true) {
                    val read: Int = inputStream.read(bArr)
                    if (read == -1) {
                        break
                    }
                    fileOutputStream.write(bArr, 0, read)
                    j += read
                    // Progress is a whole percent of bytes written over Content-Length, for
                    // example 1024 of 4096 bytes gives 25.
                    listener.onDownloading(((j * 1.0f / contentLength.toFloat()) * 100.0f).toInt())
                }
                fileOutputStream.flush()
                listener.onDownloadSuccess()
            } catch (e: java.lang.Exception) {
                // Any exception here, including the status IOException above, reports failure
                // instead of success.
                listener.onDownloadFailed()
            }
        } finally {
            // Each stream is closed in its own try, so a failed close of one does not skip the
            // other.
            try {
                inputStream?.close()
            } catch (e3: IOException) {
                e3.printStackTrace()
            }
            try {
                fileOutputStream?.close()
            } catch (e2: IOException) {
                e2.printStackTrace()
            }
        }
    }
}
