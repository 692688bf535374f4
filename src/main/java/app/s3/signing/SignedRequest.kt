package app.s3.signing

import android.net.Uri
import com.amazonaws.DefaultRequest

class SignedRequest(

    private val request: DefaultRequest<*>,
    private val uri: Uri
) {
    val url: String get() = uri.toString()
    /**
     * Read from the signed request, so it includes the headers the signer added.
     */
    val headers: Map<String, String> get() = request.headers

    /** The same headers, under the name the HTTP callers read them by. */
    val headers2: Map<String, String> get() = headers
}
