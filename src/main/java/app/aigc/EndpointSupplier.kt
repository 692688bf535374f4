/*
 * Returns AigcConfig.getApiHost() each time it is invoked, so a changed host is seen on the next
 * call.
 */
package app.aigc

import app.aigc.cache.AigcConfig

/** The AI server's base url, read lazily by the request factory. */
internal class EndpointSupplier(private val kind: Int) : () -> Any {
    override fun invoke(): Any = AigcConfig.getApiHost()
}
