/*
 * Keeps a single Retrofit service, built lazily on first use, and all four accessors return that
 * same instance. Every method posts the given body to the absolute URL it is passed, because @Url
 * overrides the base URL. Callers get a Call that they run themselves.
 */
package app.network

import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Posts form bodies (the Google Forms used for feedback and event reports) to a full URL. The
 * callers reach the one service under several names, and post through several method names.
 */
object NetworkClient {

    interface FormService {
        @POST
        fun submitForm(@Url url: String, @Body body: RequestBody): Call<Void>

        @POST
        fun postForm(@Url url: String, @Body body: RequestBody): Call<Void>

        @POST
        fun postAsync(@Url url: String, @Body body: RequestBody): Call<Void>
    }

    /**
     * The JvmName keeps this property's getter from clashing on the JVM with getService below.
     */
    @get:JvmName("serviceValue")
    private val service: FormService by lazy {
        Retrofit.Builder()
            .baseUrl("https://docs.google.com/")
            .client(OkHttpClient())
            .build()
            .create(FormService::class.java)
    }

    fun formService(): FormService = service

    fun getService(): FormService = service

    fun getClient(): FormService = service

    fun api(): FormService = service
}
