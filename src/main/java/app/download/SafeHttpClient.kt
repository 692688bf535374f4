/*
 * Builds the shared OkHttpClient once, on first access. It asks the platform TrustManagerFactory
 * for its default trust manager and installs an SSL socket factory built from it. If no single
 * X509TrustManager can be obtained, the error is printed and the client keeps OkHttp's own TLS
 * defaults. DownloadListener is the callback contract used by FileDownloadCallback.
 */
package app.download

import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

object SafeHttpClient {
    val client: OkHttpClient

    init {
        val clientBuilder = OkHttpClient.Builder()
        var x509TrustManager: X509TrustManager? = null
        try {
            val trustManagerFactory: TrustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            // The IllegalStateException from check is caught below, leaving x509TrustManager null.
            check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) { "Unexpected default trust managers:" + trustManagers.contentToString() }
            x509TrustManager = trustManagers[0] as X509TrustManager
        } catch (e2: Exception) {
            e2.printStackTrace()
        }
        if (x509TrustManager != null) {
            val socketFactory: SSLSocketFactory
            try {
                val sSLContext: SSLContext = SSLContext.getInstance("SSL")
                val trustManagerArr = arrayOf<TrustManager>(x509TrustManager)
                sSLContext.init(null, trustManagerArr, SecureRandom())
                socketFactory = sSLContext.socketFactory
            } catch (e: java.lang.Exception) {
                // Rethrowing inside the object initializer makes the first access to
                // SafeHttpClient fail with ExceptionInInitializerError.
                throw RuntimeException(e)
            }
            clientBuilder.sslSocketFactory(socketFactory, x509TrustManager)
        }
        client = clientBuilder.build()
    }

    interface DownloadListener {
        /**
         * Receives the whole-number download percentage.
         */
        fun onDownloading(i: Int)
        fun onDownloadSuccess()
        fun onDownloadFailed()
    }
}
