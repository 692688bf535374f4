/*
 * Loads a questionnaire model from a bundled asset or an http or https URL, and shuffles the
 * choices of network-loaded ones. A network questionnaire is cached under the app's external files
 * directory, named by its last path segment. After one successful download, later loads read that
 * file and skip the network.
 */
package questionnaire

import android.content.Context
import android.net.Uri
import android.webkit.URLUtil
import app.core.TaggedLogger
import com.synerix.android.questionnaire.model.QuestionnaireModel
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

class QuestionnaireLoader(
    private val store: TaggedLogger,
    private val client: OkHttpClient,
) {
    /**
     * The most recently constructed loader becomes the shared instance.
     */
    init {
        instance = this
    }

    fun load(
        appContext: Context,
        uriString: String,
    ): QuestionnaireModel? {
        val uri = Uri.parse(uriString)
        return when {
            URLUtil.isAssetUrl(uriString) -> {
                val relativePath =
                    uri.pathSegments
                        .drop(1)
                        .joinToString("/")
                // Bundled questionnaires are returned as-is, without shuffling the choices
                return QuestionnaireParser.parse(appContext.assets.open(relativePath))
            }

            URLUtil.isNetworkUrl(uriString) -> {
                // A file already on disk is used as it is, whatever its age.
                val localFile = File(appContext.getExternalFilesDir(null), "questionnaires/${uri.lastPathSegment}")
                (
                    localFile
                        .takeIf { it.exists() }
                        ?: runCatching {
                            // Network errors, non-success responses, empty bodies and write
                            // failures all give null here, so nothing is parsed.
                            val body =
                                client
                                    .newCall(
                                        Request
                                            .Builder()
                                            .url(uriString)
                                            .build(),
                                    ).execute()
                                    .takeIf { it.isSuccessful }
                                    ?.body
                                    ?.string()
                            if (!body.isNullOrEmpty()) {
                                localFile.parentFile?.mkdirs()
                                localFile.writeText(body)
                                localFile
                            } else {
                                null
                            }
                        }.getOrNull()
                )?.let {
                    // Parsing sits outside runCatching, so malformed JSON in the file or download
                    // throws to the caller.
                    QuestionnaireParser.parse(it.inputStream())
                }
            }

            else -> {
                // Any scheme other than asset, http or https gives null.
                null
            }
        }?.shuffleChoices()
    }

    companion object {
        var instance: QuestionnaireLoader? = null

        /** Where the questionnaires are served; a test may point it at this machine. */
        @Volatile
        var baseUrl: String = "https://cdn.example/public/questionnaires/"
    }
}
