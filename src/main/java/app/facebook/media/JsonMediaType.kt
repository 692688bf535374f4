/*
 * Supplies the OkHttp media type for UTF-8 JSON bodies on demand, as a no-argument function.
 */
package app.facebook.media

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import kotlin.jvm.functions.Function0

internal object JsonMediaType : Function0<okhttp3.MediaType?> {
    override fun invoke(): okhttp3.MediaType? = "application/json;charset=utf-8".toMediaTypeOrNull()
}
