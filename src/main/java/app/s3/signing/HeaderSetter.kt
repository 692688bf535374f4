package app.s3.signing

import okhttp3.Request

// Helper to set headers on the OkHttp builder
internal class HeaderSetter(private val builder: Request.Builder) : (String, String) -> Unit {
    /**
     * Uses addHeader, so a repeated key adds another value instead of replacing the first.
     */
    override fun invoke(key: String, value: String) {
        builder.addHeader(key, value)
    }
}
