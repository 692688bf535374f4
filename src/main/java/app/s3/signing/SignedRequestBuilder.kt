package app.s3.signing

import android.net.Uri
import com.amazonaws.DefaultRequest
import com.amazonaws.auth.AWS4Signer
import com.amazonaws.http.HttpMethodName
import java.io.ByteArrayInputStream
import java.net.URI

/**
 * Utility class to build a correctly signed AWS S3 request.
 *
 * This class handles the creation of a SignedRequest object, which contains
 * the final URL and a map of headers (including Authorization).
 *
 * Credentials and extra headers are provided as functions and are read
 * when a request is built and signed.
 */
class SignedRequestBuilder(
    private val endpoint: String,
    val accessKeySource: () -> String,
    val secretKeySource: () -> String,
    private val headersSource: (() -> Map<String, String>?)
) {
    /**
     * Built once, but the adapter reads both key sources each time a request is signed.
     */
    private val credentialsLazy = lazy { AwsCredentialsAdapter(this) }
    /**
     * Signs for service "s3" with region "auto", so the endpoint must accept that region in the
     * credential scope.
     */
    private val signerLazy = lazy {
        AWS4Signer().apply {
            setServiceName("s3")
            setRegionName("auto")
        }
    }

    fun buildSignedRequest(
        path: String,
        queryParams: Map<String, String>,
        methodName: HttpMethodName,
        payload: ByteArrayInputStream?,
        contentType: String?,
    ): SignedRequest {

        // path() replaces any path already present in endpoint.
        val uriBuilder = Uri.parse(endpoint).buildUpon().path(path)
        queryParams.forEach { (key, value) ->
            uriBuilder.appendQueryParameter(key, value)
        }
        val finalUri = uriBuilder.build()

        val awsRequest = DefaultRequest<Any>("s3").apply {
            setHttpMethod(methodName)
            this.endpoint = URI(this@SignedRequestBuilder.endpoint)
            this.resourcePath = finalUri.path

            // Parameters get the same queryParams as the URL, so the signed query matches the one
            // sent.
            this.parameters.clear()
            this.parameters.putAll(queryParams)

            payload?.let { setContent(it) }

            if (!contentType.isNullOrEmpty()) {
                addHeader("Content-Type", contentType)
            }

            // Added after Content-Type, so a header of the same name from headersSource replaces
            // it.
            headersSource()?.forEach { (key, value) ->
                addHeader(key, value)
            }
        }

        // Must run after the payload and every header are set, since the signer covers only what
        // is present and adds its own headers to awsRequest.
        signerLazy.value.sign(awsRequest, credentialsLazy.value)
        return SignedRequest(awsRequest, finalUri)
    }
}
