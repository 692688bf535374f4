/*
 * Logs the outcome of Retrofit calls that return no body: the failure's message, or "unknown" when
 * it has none, and otherwise the response's string form.
 */
package app.core

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import logging.AppLogger

internal class ApiCallback : Callback<Void?> {
    override fun onFailure(call: Call<Void?>, t: Throwable) {
        AppLogger.log { t.localizedMessage ?: "unknown" }
    }

    override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
        AppLogger.log { "server response: $response" }
    }
}
