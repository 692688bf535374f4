/*
 * Uploads a file in two steps: a signed GET asks the service for a pre-signed URL, then the file
 * is streamed to that URL with a PUT that carries none of the signed headers. The GET is signed
 * with the app name, a fixed path, the target file name and a JSON content type. Its JSON reply is
 * parsed into UploadResult, whose fileKey carries the URL. Every network failure or non-2xx status
 * becomes AwsRequestFailException. The value returned is the pre-sign reply, not anything from the
 * PUT.
 */
package app.aws.upload

import app.s3.signing.SignedRequestBuilder
import com.amazonaws.http.HttpMethodName
import com.synerix.android.cloudservice.aws.AwsRequestFailException
import com.synerix.android.cloudservice.awsuploader.UploadResult
import com.google.gson.Gson
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

class AwsPreSignUploader(
    private val httpClient: OkHttpClient,
    private val awsEndpointMgr: SignedRequestBuilder,
    private val appName: String,
) {
    private val uploadPath = "aishared"
    private val preSignEndpoint = "v1/ml/public/s3/putPreSignUrl"
    private val gson = Gson()

    fun uploadWithPreSign(file: File, targetFileName: String): UploadResult {
        val awsRequest = awsEndpointMgr.buildSignedRequest(
            preSignEndpoint,
            mapOf(
                "app_name" to appName,
                "path" to uploadPath,
                "file_name" to targetFileName,
            ),
            HttpMethodName.GET,
            null,
            "application/json",
        )
        val preSignResponse = try {
            val request = Request.Builder()
                .url(awsRequest.url)
            awsRequest.headers2.forEach { (key, value) ->
                request.addHeader(key, value)
            }

            httpClient.newCall(request.build()).execute()
        } catch (e: Throwable) {
            throw AwsRequestFailException("PreSignUrl failed", e)
        }
        if (!preSignResponse.isSuccessful) {
            throw AwsRequestFailException("${preSignResponse.code} '${preSignResponse.message}'")
        }

        val preSignBean = gson.fromJson(
            preSignResponse.body?.string()!!,
            UploadResult::class.java
        )!!

        // HTTP success alone is not enough: a 2xx reply whose body says code 500, or has a blank
        // fileKey, still throws, with the parsed bean's toString as the message.
        if (preSignBean.code != 200 || preSignBean.fileKey.isBlank()) {
            throw AwsRequestFailException("$preSignBean", null)
        }

        // The file key holds the pre-signed URL the file is put to
        val uploadRequest = Request.Builder()
            .url(preSignBean.fileKey)
            .put(file.asRequestBody("application/octet-stream".toMediaTypeOrNull()))
            .header("Content-Type", "application/octet-stream")
            .build()
        val awsUploadResponse = try {
            httpClient.newCall(uploadRequest).execute()
        } catch (e: Throwable) {
            throw AwsRequestFailException("Upload file failed", e)
        }

        // use closes the PUT response even when the status check throws; the body text is read and
        // then discarded.
        awsUploadResponse.use {
            if (!awsUploadResponse.isSuccessful) {
                throw AwsRequestFailException("${awsUploadResponse.code} '${awsUploadResponse.message}'")
            }
            awsUploadResponse.body?.string()
        }

        return preSignBean
    }

}
