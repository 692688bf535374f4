/*
 * Builds a presigned URL. presignUrl turns the request's method, path and three headers into a
 * canonical request and hashes that into a string to sign. It derives a key by chaining
 * HMAC-SHA256 from the configured secret, then appends the date and an authorization token as
 * query parameters. The companion's sha256Hex and hmac do all the hashing, and both date
 * formatters are fixed to UTC.
 */
package cloudapi

import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

internal class CloudApiSigner(val config: CloudApiSignConfig) {
    
    private val isoDateFormat by lazy {
        SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }
    private val dateStampFormat by lazy {
        SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }
    
    fun presignUrl(request: CloudApiRequest, body: String? = null): String {
        // Both stamps come from one instant, so the date stamp always matches the day in
        // x-synerix-date.
        val now = Date(System.currentTimeMillis())
        val xSynerixDate = isoDateFormat.format(now)
        val date = dateStampFormat.format(now)
        
        // Canonical request, with the body hash appended when a body is given
        val canonicalRequest = listOf(
            request.method,
            request.canonicalUri,
            "",
            listOf(
                "content-type" to request.contentType,
                "host" to request.host,
                "x-synerix-date" to xSynerixDate
            ).joinToString("\n", postfix = "\n", transform = ColonPairJoiner()),
            "content-type;host;x-synerix-date"
        ).joinToString("\n")
            .let { request ->
                body?.takeUnless { it.isEmpty() }
                    ?.let {
                        // A null or empty body adds nothing, so signing with "" gives the same
                        // result as signing with no body.
                        request + "\n" + sha256Hex(it)
                    } ?: request
            }
        
        // String to sign
        val hashedCanonicalRequest = sha256Hex(canonicalRequest)
        // The middle part is empty, so with the default type the scope reads
        // yyyyMMdd//synerix_request.
        val scope = listOf(date, "", request.requestType)
            .joinToString("/")
        val stringToSign =
            listOf("SYNERIX-HMAC-SHA256", xSynerixDate, scope, hashedCanonicalRequest).joinToString("\n")
        
        // Signing key derivation and signature
        val kDate = "SYNERIX${config.secretKey}".toByteArray()
            .let { hmac(date, "HmacSHA256", it) }
        // Each HMAC output keys the next: date, then the empty string, then "synerix_request".
        val kString = hmac("", "HmacSHA256", kDate)
        val kSigning = hmac("synerix_request", "HmacSHA256", kString)
        val signature = hmac(stringToSign, "HmacSHA256", kSigning)
        
        // Authorization token
        val signedHeader = "content-type;host;x-synerix-date"
        // Joined with the default ", " separator, giving SYNERIX-HMAC-SHA256 Credential=/<scope>,
        // SignedHeaders=..., Signature=<64 hex digits from the 32-byte MAC>.
        val authorization = listOf(
            "Credential" to "/$scope",
            "SignedHeaders" to signedHeader,
            "Signature" to signature.joinToString(separator = "", transform = { "%02x".format(it) })
        ).joinToString(prefix = "SYNERIX-HMAC-SHA256 ", transform = EqualsPairJoiner())
        
        // buildUpon keeps any query parameters already on the uri, and Uri.Builder encodes the two
        // new values.
        return request.uri.buildUpon()
            .appendQueryParameter("x-synerix-date", xSynerixDate)
            .appendQueryParameter("x-synerix-token", authorization)
            .build()
            .toString()
    }
    
    companion object {
        /**
         * Each of the 32 digest bytes becomes two lowercase hex digits, giving 64 characters.
         */
        fun sha256Hex(str: String): String {
            return MessageDigest.getInstance("SHA-256")
                .digest(str.toByteArray())
                .fold("") { str, byte -> str + "%02x".format(byte) }
        }
        
        /**
         * Both key and message bytes come from toByteArray, which is UTF-8 in Kotlin, and the same
         * algorithm name picks the Mac and labels the key.
         */
        fun hmac(str: String, algorithm: String, key: ByteArray): ByteArray {
            return Mac.getInstance(algorithm).apply {
                init(SecretKeySpec(key, algorithm))
            }.doFinal(str.toByteArray())
        }
    }
}
