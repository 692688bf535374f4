package aigc

import app.s3.signing.SignedRequestBuilder
import com.amazonaws.http.HttpMethodName
import com.amazonaws.util.StringInputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.ConcurrentHashMap

class AigcServiceClient(
    endpointManager: SignedRequestBuilder,
    private val httpClient: OkHttpClient,
    config: AigcServiceConfig,
) {
    private val endpointManager: SignedRequestBuilder
    private val fileUploadEndpointManager: SignedRequestBuilder

    /**
     * Posts JSON data to the given path and returns the response body as a String
     * or null if response body is null.
     *
     * @param body the JSON string to post
     * @param path the request path
     * @return response body as a String or null
     * @throws IllegalStateException if request was not successful
     */
    fun postData(
        body: String,
        path: String,
    ): String? {
        // The signature covers this body and content type, so they must match what is posted
        // below.
        val signedRequest =
            endpointManager.buildSignedRequest(
                path,
                emptyMap(),
                HttpMethodName.POST,
                StringInputStream(body),
                "application/json",
            )

        val requestBuilder = Request.Builder().url(signedRequest.url)

        // Copies each header produced by signing onto the OkHttp request.
        signedRequest.headers2.forEach(HeaderAdder(requestBuilder))

        val request =
            requestBuilder
                .post(body.toRequestBody("application/json".toMediaType()))
                .build()

        val response = httpClient.newCall(request).execute()

        // The body is closed before throwing so the connection is released.
        if (!response.isSuccessful) {
            response.body?.close()
            throw IllegalStateException("postData failed: $path: ${response.code}:${response.message}")
        }

        // string() reads and closes the body; execute() blocks, so this must run off the main
        // thread.
        return response.body?.string()
    }

    init {
        val bound = ConcurrentHashMap<String, Any>()
        this@AigcServiceClient.endpointManager = endpointManager
        this@AigcServiceClient.fileUploadEndpointManager = endpointManager
        val uploadClient = lazy { httpClient.newBuilder().build() }
    }
}
