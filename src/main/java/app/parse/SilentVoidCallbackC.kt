package app.parse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * No-op callback for requests whose result is ignored.
 */
class SilentVoidCallbackC : Callback<Void> {
    /**
     * Any response status and any failure are dropped without effect.
     */
    override fun onResponse(call: Call<Void>?, response: Response<Void>?) {}
    override fun onFailure(call: Call<Void>?, t: Throwable) {}
}
