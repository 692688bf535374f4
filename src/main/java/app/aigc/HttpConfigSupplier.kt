/*
 * Builds configuration values by position; position 0 creates the SignedRequestBuilder that
 * AigcRequestFactory keeps in requestFactoryLazy.
 */
package app.aigc

import app.s3.signing.SignedRequestBuilder
import app.aigc.cache.AwsKeyProviderHolder
import java.util.Locale
import java.util.regex.Pattern

internal class HttpConfigSupplier(private val position: Int) : () -> Any {
    override fun invoke(): Any {
        return when (position) {
            0 -> {
                val country = Locale.getDefault().country
                // An empty locale country falls back to "us", and the result is lowercased, so
                // "DE" becomes "de".
                val countryCode = (if (country.isEmpty()) "us" else country).lowercase(Locale.ROOT)
                SignedRequestBuilder(
                    AigcRequestFactory.endpointLazy.value as String,
                    { MiscValueSupplier(0).invoke() as String },
                    { AwsKeyProviderHolder.getAwsKeyProvider().awsSecretKey },
                    { HeadersInfoSupplier(countryCode, 0).invoke() as Map<String, String>? }
                )
            }

            1 -> ""
            2 -> "BatchJSHolder::html: parse content is null"
            else -> Pattern.compile("https?://(?:[^/]+\\.)?pinterest\\..*/pin/(\\d+).*")
        }
    }

}
