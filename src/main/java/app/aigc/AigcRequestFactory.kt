/*
 * Builds OkHttp requests whose URL and headers come from a signed request made by the shared
 * SignedRequestBuilder. The first use of requestFactoryLazy runs HttpConfigSupplier(0), which in
 * turn reads endpointLazy, so both are created on demand and then reused.
 */
package app.aigc

import com.amazonaws.http.HttpMethodName
import com.amazonaws.util.StringInputStream
import app.s3.signing.SignedRequestBuilder
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object AigcRequestFactory {

    val endpointLazy = lazy(EndpointSupplier(0))
    val requestFactoryLazy = lazy(HttpConfigSupplier(0))


    fun buildGetRequest(
        url: String,
        queryParameters: Map<String, String> = emptyMap()
    ): Request {
        val signedReq = (requestFactoryLazy.value as SignedRequestBuilder).buildSignedRequest(
            url, queryParameters, HttpMethodName.GET, null, "application/json"
        )
        val builder = Request.Builder()
        builder.url(signedReq.url)
            .get()
        // OkHttp's Request.Builder.header replaces any earlier value of the same name, so each
        // signed header appears once, with its last value.
        signedReq.headers2.forEach { (k, v) ->
            builder.header(k, v)
        }
        return builder.build()
    }

    fun buildPostRequest(
        url: String,
        body: String,
        queryParameters: Map<String, String> = emptyMap()
    ): Request {
        // The same body string is handed to the signer as a stream and sent below as the JSON
        // request body.
        val signedReq = (requestFactoryLazy.value as SignedRequestBuilder).buildSignedRequest(
            url, queryParameters, HttpMethodName.POST, StringInputStream(body), "application/json"
        )
        val builder = Request.Builder()
            .url(signedReq.url)
            .post(body.toRequestBody("application/json".toMediaTypeOrNull()))

        signedReq.headers2.forEach { (k, v) ->
            builder.header(k, v)
        }
        return builder.build()

    }
}
