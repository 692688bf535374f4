/*
 * Performs one blocking, signed POST to the user-place endpoint and parses the JSON reply. The
 * body holds the app name and user id as JSON. The signer presigns the URL over that exact body.
 * The token and date query parameters are then copied from the signed URL into headers, and the
 * request goes to the unsigned URL. The result is the parsed EventResultModel, or null when the
 * response has no body.
 */
package dynamic

import androidx.core.net.toUri
import app.core.TaggedLogger
import cloudapi.CloudApiRequest
import cloudapi.CloudApiSigner
import com.synerix.android.dynamicevent.model.EventResultModel
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

internal class EventApi(
    val config: Config,
    val okhttpClient: OkHttpClient,
    val signer: CloudApiSigner,
    val url: String,
    val tracker: TaggedLogger?,
) {
    val gson = Gson()

    fun postUserPlace(appUid: String): EventResultModel? {
        val map =
            hashMapOf(
                "app_name" to config.appName,
                "app_uid" to appUid,
            )
        val api =
            CloudApiRequest(
                uri = url.toUri(),
                canonicalUri = "/v1/user_place",
            )
        val bodyJson = gson.toJson(map)
        val signedUrl = signer.presignUrl(api, bodyJson)
        val signedUri = signedUrl.toUri()
        val headers =
            mapOf(
                "X-Synerix-App-Name" to config.appName,
                "X-Synerix-Version" to config.appVersionName,
                "X-Synerix-Token" to (signedUri.getQueryParameter("x-synerix-token") ?: ""),
                "X-Synerix-Date" to (signedUri.getQueryParameter("x-synerix-date") ?: ""),
            )
        val req =
            Request.Builder()
                .url(url)
                .post(bodyJson.toRequestBody("application/json".toMediaTypeOrNull()))
                .run {
                    headers.forEach { export ->
                        header(export.key, export.value)
                    }
                    this
                }.build()

        // execute() blocks the calling thread and throws IOException on a network failure.
        val execute = okhttpClient.newCall(req).execute()
        tracker?.log { "dynamic event result=: $execute" }
        val responseString = execute.body?.string()
        if (responseString != null) {
            tracker?.log { "dynamic event result2=: $responseString" }
            // Malformed JSON makes Gson throw rather than return null.
            return gson.fromJson(responseString, EventResultModel::class.java)
        }
        return null
    }
}
