/*
 * Creates one shared Retrofit ApiService on first access. It uses Gson conversion, ApiClient's
 * request interceptor, and a 30-second limit on each whole call.
 */
package app.dialog

import api.ApiClient
import api.ApiService
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val clientInstance: ApiService by lazy {
    val client = OkHttpClient.Builder()
        .addInterceptor(ApiClient.RequestInterceptor())
        .callTimeout(30, TimeUnit.SECONDS).build()
    
    Retrofit.Builder().client(client).baseUrl("https://api.backend.example/")
        .addConverterFactory(GsonConverterFactory.create()).build()
        .create(ApiService::class.java)
}
