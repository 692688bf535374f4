/*
 * Returns an object picked by index: a fixed message, a VideoVersion list serializer, a new IO
 * coroutine scope, a client with a longer read timeout, or a proxy-backed RemoteConfigService. All
 * branches but 0 build a new object on each call.
 */
package app.log.collect

import app.download.AppUtil
import app.download2.VideoVersion
import bk.RemoteConfigProxy
import bk.RemoteConfigState
import selnevia.instagram.video.downloader.photo.remoteconfig.RemoteConfigService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

class ServiceProvider(private val index: Int) : () -> Any? {

    override fun invoke(): Any? {
        // Any index outside 0 to 3, negatives included, builds the proxy. It fails with
        // IllegalStateException if RemoteConfigState.manager is still null.
        return when (index) {
            0 -> " file failed"
            1 -> kotlinx.serialization.builtins.ListSerializer(VideoVersion.serializer())
            2 -> CoroutineScope(Dispatchers.IO)
            // newBuilder keeps the shared client's connection pool and dispatcher and only raises
            // the read timeout to 120 seconds.
            3 -> AppUtil.getOkHttpClient().newBuilder().readTimeout(120L, TimeUnit.SECONDS).build()
            else -> Proxy.newProxyInstance(
                RemoteConfigService::class.java.classLoader,
                arrayOf(RemoteConfigService::class.java),
                RemoteConfigProxy.RemoteConfigInvocationHandler(checkNotNull(RemoteConfigState.manager))
            ) as RemoteConfigService
        }
    }
}
