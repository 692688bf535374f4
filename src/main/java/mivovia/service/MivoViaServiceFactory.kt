/*
 * Each call builds a new AigcServiceClient from three parts: the lazily created request factory
 * cast to SignedRequestBuilder, the OkHttp client of a new AigcHttpClient, and a default config.
 */
package mivovia.service

import aigc.AigcServiceClient
import aigc.AigcServiceConfig
import aigcnet.AigcHttpClient
import app.aigc.AigcRequestFactory
import app.s3.signing.SignedRequestBuilder

/** Builds the AI service's HTTP client: signed JSON posts to the AI server. */
class MivoViaServiceFactory : () -> AigcServiceClient {
    override fun invoke(): AigcServiceClient = AigcServiceClient(
        AigcRequestFactory.requestFactoryLazy.value as SignedRequestBuilder,
        AigcHttpClient().okHttpClient,
        AigcServiceConfig(),
    )
}
