package app.network

import coil3.network.HttpException

class ExecuteRequestContinuation(
    private val block: suspend (NetworkResponse) -> Any?
) {
    suspend fun invoke(response: NetworkResponse): Any? {
        // Only 2xx and 304 responses are handed on to the block.
        if (response.code !in 200..299 && response.code != 304) {
            // Any other status, including 1xx and other 3xx codes, fails the request here.
            throw HttpException("HTTP ${response.code}")
        }
        return block(response)
    }
}
