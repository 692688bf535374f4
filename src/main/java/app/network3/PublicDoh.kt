/*
 * Resolves host names through public DNS-over-HTTPS services instead of the system resolver and
 * reports each attempt to analytics. dohLookups lazily builds one DnsOverHttps resolver per entry
 * in providers. DohDns.lookup tries these resolvers in list order and returns the first non-empty
 * answer left after dropping local and private addresses. Each provider's outcome goes to
 * logDohResult. When every provider fails or returns only dropped addresses, lookup throws an
 * UnknownHostException carrying the last error. dohClient exposes a client wired to DohDns, built
 * on first access.
 */
package app.network3

import android.os.Bundle
import app.analytics.AnalyticsHolder
import net.lorralin.HttpClientProvider
import logging.AppLogger
import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.dnsoverhttps.DnsOverHttps

object PublicDoh {

    data class DohProvider(
        val name: String,
        val queryUrl: String,
        val bootstrapHosts: List<String>
    )

    /**
     * Order matters because lookup tries these first to last. The bootstrap IP literals let each
     * resolver reach its DoH host without a system DNS lookup.
     */
    val providers = listOf(
        DohProvider("google", "https://dns.google/dns-query", listOf("8.8.8.8", "8.8.4.4")),
        DohProvider("cloudflare", "https://cloudflare-dns.com/dns-query", listOf("1.1.1.1", "1.0.0.1")),
        DohProvider("quad9", "https://dns.quad9.net/dns-query", listOf("9.9.9.9", "149.112.112.112"))
    )

    object DohDns : Dns {
        override fun lookup(hostname: String): List<InetAddress> {
            var lastError: Throwable? = null

            // forEach is inline, so the return below exits lookup itself on the first usable
            // answer.
            dohLookups.value.forEach { (provider, dns) ->
                AppLogger.tag("InsPublicDoH").d { "Trying public DoH ${provider.name} for $hostname" }
                val result = runCatching { dns.lookup(hostname) }
                result.onSuccess { addresses ->
                    // Drops local, private and carrier-grade NAT (100.64.0.0/10) answers
                    val filtered = addresses.filter { address ->
                        !address.isAnyLocalAddress &&
                            !address.isLoopbackAddress &&
                            !address.isLinkLocalAddress &&
                            !address.isSiteLocalAddress &&
                            !(address is Inet4Address &&
                                address.address.map { it.toInt() and 0xff }.let { bytes ->
                                    bytes.getOrNull(0) == 100 && bytes.getOrNull(1) in 64..127
                                })
                    }
                    // filteredCount is the number of answers dropped; e.g. 3 answers with 1
                    // private gives count 2 and filteredCount 1.
                    if (filtered.isNotEmpty()) {
                        logDohResult(
                            source = provider.name,
                            site = hostname,
                            success = true,
                            count = filtered.size,
                            filteredCount = addresses.size - filtered.size,
                            error = null
                        )
                        AppLogger.tag("InsPublicDoH").d { "resolve dns $hostname is:$filtered" }
                        return filtered
                    }
                    // An answer made only of dropped addresses counts as a failure for this
                    // provider, and the loop moves on to the next one.
                    val error = UnknownHostException(
                        buildString {
                            append(provider.name)
                            append(" DoH returned polluted addresses: ")
                            append(addresses.joinToString { it.hostAddress.orEmpty() })
                        }
                    )
                    lastError = error
                    logDohResult(provider.name, hostname, false, 0, addresses.size, error)
                    AppLogger.tag("InsPublicDoH").e { "resolve dns $hostname is:$addresses" }

                }.onFailure { error ->
                    lastError = error
                    logDohResult(provider.name, hostname, false, 0, 0, error)
                    AppLogger.tag("InsPublicDoH").w(error) { "${provider.name} DoH lookup failed: $hostname" }
                }
            }

            // Reached only when no provider returned a usable address; only the last provider's
            // error is attached as suppressed.
            throw UnknownHostException("Instagram public DoH lookup failed: $hostname").apply {
                lastError?.let { addSuppressed(it) }
            }
        }
    }

    /**
     * All resolvers share HttpClientProvider.baseClient and send their queries by POST;
     * InetAddress.getByName parses the IP literals without a lookup.
     */
    val dohLookups = lazy {
        providers.map { provider ->
            provider to DnsOverHttps.Builder()
                .client(HttpClientProvider.baseClient)
                .url(provider.queryUrl.toHttpUrl())
                .post(true)
                .resolvePrivateAddresses(false)
                .resolvePublicAddresses(true)
                .bootstrapDnsHosts(provider.bootstrapHosts.map { InetAddress.getByName(it) })
                .build()
        }
    }

    /**
     * ProviderFactory(0) serves as the initializer, so value is typed Any and callers must cast it
     * to the client type.
     */
    val dohClient = lazy(ProviderFactory(0))

    fun logDohResult(
        source: String,
        site: String,
        success: Boolean,
        count: Int,
        filteredCount: Int,
        error: Throwable?
    ) {
        // Every value is stored as a string; site, real_cause and error_msg are cut to at most 100
        // characters, and a null error yields empty strings.
        val bundle = Bundle().apply {
            putString("source", source)
            putString("site", site.take(100))
            putString("type", if (success) "success" else "fail")
            putString("count", count.toString())
            putString("filtered_count", filteredCount.toString())
            putString("real_cause", (error?.javaClass?.simpleName ?: "").take(100))
            putString("error_msg", (error?.message ?: "").take(100))
        }
        val app = AnalyticsHolder.app
        // Nothing is logged unless both AnalyticsHolder.app and AnalyticsHolder.logger are set.
        if (app != null) {
            AnalyticsHolder.logger?.logEvent(app, "client_no_login3_doh_dns_result", bundle)
        }
    }
}
