/*
 * Uploads one pending file as the JSON body of a synchronous POST to a fixed endpoint. The file
 * content is presigned by a lazily created CloudApiSigner, and the token and date query parameters
 * of the presigned URL are copied into headers. The request itself goes to the unsigned endpoint.
 * It is sent through a lazily created OkHttpClient, and the result is read from a code field in
 * the JSON response.
 */
package analytics.realtime

import android.net.Uri
import java.io.File
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import org.json.JSONException
import org.json.JSONObject
import re.Logger
import analytics.event.EventProperty
import cloudapi.CloudApiRequest
import cloudapi.CloudApiSigner

/**
 * event上传.
 *
 * @param callback 日志输出, 可为空
 * @param baseHttpClient 底层Http client
 */
class EventUploader(
    val callback: Logger?,
    baseHttpClient: OkHttpClient
) {
    @JvmField val httpClient = baseHttpClient
    private val endpointUrl = "https://api-service.example/v2/app_event"

    private val urlSigner: Lazy<CloudApiSigner> = lazy { InitTask(0).invoke() as CloudApiSigner }

    @JvmField internal val lazyHelper = lazy(ExportTask(this, 0))
    private val uploadClient by lazy(HttpClientTask(this, 0))

    @Throws(IOException::class, JSONException::class)
    fun uploadEvent(file: File, eventProperty: EventProperty, userId: String): Boolean {
        val uri = Uri.parse(endpointUrl)
        val signRequest = CloudApiRequest(
            uri = uri,
            host = "api-service.example",
        )
        val data = file.readText()
        val signer = urlSigner.value
        // The presigned URL is used only as a source of the token and date parameters.
        val signedUri = Uri.parse(signer.presignUrl(signRequest, data))

        val request = Request.Builder()
            .url(endpointUrl)
            .post(file.readText().toRequestBody("application/json;charset=utf-8".toMediaTypeOrNull()))
            .header("X-Synerix-App-Name", "ins3")
            .header("X-Synerix-Country", eventProperty.country)
            .header("X-Synerix-User-Id", userId)
            .header("X-Synerix-Version", "3.23.0")
            .header("X-Synerix-Token", signedUri.getQueryParameter("x-synerix-token").orEmpty())
            .header("X-Synerix-Date", signedUri.getQueryParameter("x-synerix-date").orEmpty())
            .build()

        val invoker = uploadClient as OkHttpClient
        val response = invoker.newCall(request).execute()

        // A non-2xx status closes the response and throws; EventSender treats the throw as a
        // failed upload and keeps the file.
        if (!response.isSuccessful) {
            response.close()
            throw IllegalStateException("Http failed, ${response.code} ${response.message}")
        }
        val body = response.body ?: throw IllegalStateException("response empty")
        val content = body.string()
        val parsed = JSONObject(content)
        // optInt gives 0 when code is absent or not numeric, so such a body counts as not sent.
        val code = parsed.optInt("code")
        // Only a body code of 200 means success, apart from the HTTP status already checked.
        val allSent = code == 200

        callback?.logInfo { UploadResultMessage(this, allSent, parsed, code, response).invoke() as String }
        return allSent
    }
}
