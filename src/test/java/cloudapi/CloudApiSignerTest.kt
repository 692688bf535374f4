/*
 * Checks the request signer that turns a request URI and optional body into a presigned URL. The
 * signer adds a date parameter and a token that carries an HMAC-SHA256 signature. Tokens are
 * compared in pairs made within the same date second, so that only the key or the body can make
 * them differ. The last test checks the hex digest helper.
 */
package cloudapi

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CloudApiSignerTest {

    /**
     * The request already has a query, x=1, which the presigned URL must keep.
     */
    private val request = CloudApiRequest(Uri.parse("https://parse-backend.example/v1/ins_parse/app?x=1"))

    /** Signs twice within one second, so that both runs share the date they sign. */
    private fun signPair(a: () -> String, b: () -> String): Pair<Uri, Uri> {
        // The date has second resolution. Both signings are retried until they land in the same
        // second, since a different date alone would change the token.
        while (true) {
            val first = Uri.parse(a())
            val second = Uri.parse(b())
            if (first.getQueryParameter("x-synerix-date") == second.getQueryParameter("x-synerix-date")) return first to second
        }
    }

    @Test
    fun presignedUrlCarriesDateAndToken() {
        val url = Uri.parse(CloudApiSigner(CloudApiSignConfig("k")).presignUrl(request, """{"url":"u"}"""))
        assertEquals("1", url.getQueryParameter("x")) 
        val date = url.getQueryParameter("x-synerix-date")!!
        // A compact UTC timestamp: eight digits of date, T, six digits of time, then Z.
        assertTrue(date.matches(Regex("\\d{8}T\\d{6}Z")))
        val token = url.getQueryParameter("x-synerix-token")!!
        // The credential carries the first eight characters of the date, the day, and the
        // signature is 64 hex digits, the size of a SHA-256 output.
        assertTrue(token, token.matches(Regex(
            "SYNERIX-HMAC-SHA256 Credential=/${date.take(8)}//synerix_request, " +
                "SignedHeaders=content-type;host;x-synerix-date, Signature=[0-9a-f]{64}"
        )))
    }

    @Test
    fun signatureDependsOnKeyAndBodyButEmptyBodyEqualsNone() {
        val signer = CloudApiSigner(CloudApiSignConfig("k"))
        // Passing no body and passing an empty body must yield the same token.
        val (none, empty) = signPair({ signer.presignUrl(request) }, { signer.presignUrl(request, "") })
        assertEquals(none.getQueryParameter("x-synerix-token"), empty.getQueryParameter("x-synerix-token"))
        // Two different bodies must yield different tokens.
        val (body, other) = signPair({ signer.presignUrl(request, "{}") }, { signer.presignUrl(request, "[]") })
        assertNotEquals(body.getQueryParameter("x-synerix-token"), other.getQueryParameter("x-synerix-token"))
        // The same request signed with a different key must yield a different token.
        val (mine, theirs) = signPair({ signer.presignUrl(request) }, { CloudApiSigner(CloudApiSignConfig("other")).presignUrl(request) })
        assertNotEquals(mine.getQueryParameter("x-synerix-token"), theirs.getQueryParameter("x-synerix-token"))
    }

    @Test
    fun sha256HexOfKnownText() {
        // A fixed known digest pins the helper to lowercase 64-character hex output.
        assertEquals("e3b0c44298fc1c149afbf4c8996fb92427ae41e4649b934ca495991b7852b855", CloudApiSigner.sha256Hex(""))
    }
}
