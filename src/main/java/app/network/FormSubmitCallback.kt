/*
 * Receives the outcome of a form post and only logs it, changing nothing.
 */
package app.network

import logging.AppLogger
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Logs how the submission of a feedback form about a successful download ended. */
class FormSubmitCallback : Callback<Void> {
    /**
     * Any HTTP answer lands here, error codes included; only the code is logged.
     */
    override fun onResponse(call: Call<Void>, response: Response<Void>) {
        AppLogger.logger.log { "success issues form submitted: code=${response.code()}" }
    }

    /**
     * Runs when no response exists at all, such as on a network failure.
     */
    override fun onFailure(call: Call<Void>, t: Throwable) {
        AppLogger.logger.log { "success issues form submit failed: ${t.message}" }
    }
}
