package app.network

import okhttp3.logging.HttpLoggingInterceptor

/** Interceptors shared by the app's HTTP clients. */
object HttpInterceptors {
    /** Logs each request and response line (method, URL, code, time). */
    @JvmField
    val loggingInterceptor: HttpLoggingInterceptor =
        HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BASIC }
}
