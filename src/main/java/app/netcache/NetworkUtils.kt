package app.netcache

import app.network.SourceResponseBody
import s80.e_2

suspend fun SourceResponseBody.readBuffer(): e_2 {
    val buffer = e_2()
    // use closes the body even when writeTo throws. The whole body ends up in memory.
    use { body ->
        body.writeTo(buffer)
    }
    return buffer
}
