/*
 * Uploads a file's bytes to a signed upload endpoint and parses the JSON reply into an
 * UploadResult. The signer gets the app name, a fixed path and the target file name, and the body
 * comes from the file bytes. Its URL and headers are then copied onto an OkHttp POST that carries
 * the same bytes. Transport errors and non-2xx statuses both surface as AwsRequestFailException.
 */
package app.aws.upload

import com.amazonaws.http.HttpMethodName
import com.synerix.android.cloudservice.aws.AwsRequestFailException
import com.synerix.android.cloudservice.awsuploader.UploadResult
import java.io.ByteArrayInputStream
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class AwsFileUploader(
    private val httpClient: OkHttpClient,
    private val awsEndpointMgr: app.s3.signing.SignedRequestBuilder,
    private val appName: String,
) {
    private val uploadPath = "aishared"
    private val uploadEndpoint = "v1/ml/public/s3/upload"
    private val gson = com.google.gson.Gson()

    fun upload(file: File, targetFileName: String): UploadResult {
        // The whole file is read into memory, and this one array is both given to the signer and
        // sent as the POST body, so both see identical content.
        val fileBytes = file.readBytes()
        val awsRequest = awsEndpointMgr.buildSignedRequest(
            uploadEndpoint,
            mapOf(
                "app_name" to appName,
                "path" to uploadPath,
                "file_name" to targetFileName,
            ),
            HttpMethodName.POST,
            ByteArrayInputStream(fileBytes),
            null,
        )
        val awsUploadResponse = try {
            val request = Request.Builder()
                .url(awsRequest.url)
            awsRequest.headers2.forEach { (key, value) ->
                request.addHeader(key, value)
            }

            httpClient.newCall(
                request.post(fileBytes.toRequestBody())
                    .build()
            ).execute()
        } catch (e: Throwable) {
            throw AwsRequestFailException("Upload file failed", e)
        }
        if (!awsUploadResponse.isSuccessful) {
            throw AwsRequestFailException("${awsUploadResponse.code} '${awsUploadResponse.message}'")
        }

        // A missing body, or JSON that parses to null, ends in a NullPointerException rather than
        // AwsRequestFailException.
        val uploadResult = gson.fromJson(
            awsUploadResponse.body?.string()!!,
            UploadResult::class.java
        )!!

        return uploadResult
    }

}
