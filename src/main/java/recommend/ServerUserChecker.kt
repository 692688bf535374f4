/*
 * Requests the Instagram profile endpoint for every tab of the recommend view model and logs
 * failed responses.
 */
package recommend

import app.feedback.NetworkClientHolder
import app.zenroto.logging.PlayLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import okhttp3.Request

/**
 * Asks Instagram for the profile of each recommended user once; an answer that is not a success
 * is logged.
 */
class ServerUserChecker(private val viewModel: RecommendViewModel) {
    /**
     * Runs on Dispatchers.IO because execute() blocks; the tabs are those of the ui state at this
     * moment, checked one after another.
     */
    suspend fun check() = withContext(Dispatchers.IO) {
        viewModel.uiState.value.tabs.forEach { tab ->
            runCatching {
                // runCatching per tab means a network error on one user is swallowed and the loop
                // moves on.
                val request = Request.Builder()
                    .url("https://i.instagram.com/api/v1/users/web_profile_info/?username=${tab.name}")
                    .build()
                // use closes the response whether or not it succeeded.
                NetworkClientHolder.okHttpClient.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) AppLogger.instance.log(PlayLogger(response, 1))
                }
            }
        }
    }
}
