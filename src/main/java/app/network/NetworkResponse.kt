/*
 * Holds the outcome of a network call: status code, request and response times in milliseconds,
 * headers, an optional body and an opaque delegate. The defaults describe an empty 200 response.
 */
package app.network

class NetworkResponse(
    val code: Int = 200,
    val requestMillis: Long = 0,
    val responseMillis: Long = 0,
    val headers: NetworkHeaders = NetworkHeaders.EMPTY,
    val body: SourceResponseBody? = null,
    val delegate: Any? = null
) {
    /**
     * Two responses are equal only when all six fields match. Body equality comes from
     * SourceResponseBody comparing its sources.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NetworkResponse) return false
        if (code != other.code) return false
        if (requestMillis != other.requestMillis) return false
        if (responseMillis != other.responseMillis) return false
        if (headers != other.headers) return false
        if (body != other.body) return false
        if (delegate != other.delegate) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same six fields with multiplier 31, so equal responses hash equally. A null
        // body or delegate adds 0.
        var result = code
        result = 31 * result + requestMillis.hashCode()
        result = 31 * result + responseMillis.hashCode()
        result = 31 * result + headers.hashCode()
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (delegate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NetworkResponse(code=$code, requestMillis=$requestMillis, " +
            "responseMillis=$responseMillis, headers=$headers, body=$body," +
            " delegate=$delegate)"
    }
}
