/*
 * Value object holding one flag: whether a proxied download URL is needed.
 */
package app.ixvevex.parser

class ParseInfo(val needProxDownloadUrl: Boolean = false) {
    /**
     * Equality, hash and string form all come from that flag alone, so any two instances with the
     * same flag are equal.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ParseInfo -> false
        else -> needProxDownloadUrl == other.needProxDownloadUrl
    }

    /** needProxDownloadUrl under the name the chain reads it by. */
    val needProxyDownloadUrl: Boolean get() = needProxDownloadUrl

    override fun hashCode(): Int {
        return needProxDownloadUrl.hashCode()
    }

    override fun toString() = "ParseInfo(needProxDownloadUrl=$needProxDownloadUrl)"


}
