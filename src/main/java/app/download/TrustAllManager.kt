/*
 * Forwards every X509 trust decision to the platform's default trust manager, so client chains,
 * server chains and accepted issuers follow system defaults.
 */
package app.download

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The delegate is built at construction: a null KeyStore loads system defaults, and first() throws
 * if no X509 manager exists.
 */
internal class TrustAllManager : X509TrustManager {
    // Certificate checks are handed to the platform's default trust store
    private val delegate: X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
            .trustManagers
            .filterIsInstance<X509TrustManager>()
            .first()

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        delegate.checkClientTrusted(chain, authType)
    }
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        delegate.checkServerTrusted(chain, authType)
    }
    override fun getAcceptedIssuers(): Array<X509Certificate> = delegate.acceptedIssuers
}
