package app.core

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import r90.a_2

/**
 * Both outcomes are only logged; nothing is passed back to the caller.
 */
internal class ApiCallback : Callback<Void?> {
    override fun onFailure(call: Call<Void?>, t: Throwable) {
        a_2.a.a { t.localizedMessage ?: "unknown" }
    }

    override fun onResponse(call: Call<Void?>, response: Response<Void?>) {
        a_2.a.a { "server response: $response" }
    }
}
