/*
 * Copies a whole response body into an in-memory Buffer; use closes the body even if writing
 * fails.
 */
package app.netcache

import app.network.SourceResponseBody
import okio.Buffer

suspend fun SourceResponseBody.readBuffer(): Buffer {
    val buffer = Buffer()
    use { body ->
        body.writeTo(buffer)
    }
    return buffer
}
