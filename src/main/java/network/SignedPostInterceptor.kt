/*
 * OkHttp interceptor that swaps the URL of every POST request for a presigned URL made by
 * CloudApiSigner from the request's URL and the access key, and passes all other methods through
 * unchanged.
 */
package network

import android.net.Uri
import cloudapi.CloudApiRequest
import cloudapi.CloudApiSignConfig
import cloudapi.CloudApiSigner
import okhttp3.Interceptor
import okhttp3.Response

class SignedPostInterceptor(
    private val accessKey: String,
    val secretKey: String
) : Interceptor {
    /**
     * Built on the first POST only, from the secret key.
     */
    private val signer by lazy { CloudApiSigner(CloudApiSignConfig(secretKey)) }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        // The method check ignores case, so "post" is signed too.
        if (!original.method.equals("POST", ignoreCase = true)) return chain.proceed(original)

        // Converts the OkHttp URL to an Android Uri because CloudApiRequest is built from one.
        val parsed = Uri.parse(original.url.toString())
        val req = CloudApiRequest(parsed)
        val fullUrl = signer.presignUrl(req, accessKey)

        // Only the URL is replaced; newBuilder keeps the method, headers and body.
        val signedReq = original.newBuilder()
            .url(fullUrl)
            .build()

        return chain.proceed(signedReq)
    }
}
