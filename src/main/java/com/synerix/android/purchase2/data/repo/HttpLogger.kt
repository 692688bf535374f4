/*
 * Forwards each OkHttp logging-interceptor line to HttpManager.logHttpMessage unchanged.
 */
package com.synerix.android.purchase2.data.repo

import okhttp3.logging.HttpLoggingInterceptor

internal class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        HttpManager.logHttpMessage(message)
    }

}
