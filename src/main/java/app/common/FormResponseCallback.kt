/*
 * Retrofit callback for the form call; both outcomes only write a log line.
 */
package app.common

import logging.AppLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Logs the outcome of a feedback form submission; nothing waits on it. */
class FormResponseCallback : Callback<Void> {
    /**
     * Retrofit calls this for any HTTP reply, so error status codes end up here too.
     */
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        AppLogger.logger.log { "form submitted: code=${response.code()}" }
    }

    override fun onFailure(call: Call<Void>, t: Throwable) {
        AppLogger.logger.log { "form submit failed: ${t.message}" }
    }
}
