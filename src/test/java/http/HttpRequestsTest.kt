/*
 * Checks HttpRequests' two OkHttp clients against a local server where /old answers 302 with
 * Location /new and /new returns the body content. The same request from buildRequest goes to
 * getHttpClient(), which ends at /new with 200. It also goes to noRedirectClient, which stops at
 * the 302.
 */
package http

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The default client follows a server's redirect to the content; the no-redirect client hands back the redirect. */
class HttpRequestsTest {

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/old") { ex ->
            ex.responseHeaders.add("Location", "/new")
            // A length of -1 tells HttpServer that no body follows, and close() ends the exchange
            // because no body stream is written.
            ex.sendResponseHeaders(302, -1)
            ex.close()
        }
        createContext("/new") { ex ->
            val body = "content".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() {
        server.stop(0)
    }

    @Test
    fun theDefaultClientFollowsARedirect() {
        val request = HttpRequests.buildRequest("http://127.0.0.1:${server.address.port}/old")
        HttpRequests.getHttpClient().newCall(request).execute().use { response ->
            assertEquals(200, response.code)
            assertEquals("content", response.body!!.string())
        }
        // use closes each response, so its connection is released before the server stops.
        HttpRequests.noRedirectClient.newCall(request).execute().use { assertEquals(302, it.code) }
    }
}
