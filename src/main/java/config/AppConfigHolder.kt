/*
 * Gives every caller one RemoteConfigService. The lazy runs the ServiceProvider factory once, and
 * every accessor reads that same value.
 */
package config

import app.log.collect.ServiceProvider
import selnevia.instagram.video.downloader.photo.remoteconfig.RemoteConfigService

/** The RemoteConfigService proxy, built on first use and shared. */
object AppConfigHolder {
    /**
     * The default lazy is synchronized, so concurrent first calls still build only one instance.
     */
    private val configLazy = lazy(ServiceProvider(4))

    @get:JvmName("configValue")
    val config: RemoteConfigService get() = configLazy.value as RemoteConfigService
    val shared: RemoteConfigService get() = config

    /**
     * The static names all return the same object, so Java callers can use whichever name they
     * expect.
     */
    @JvmStatic fun getConfig(): RemoteConfigService = config
    @JvmStatic fun getInstance(): RemoteConfigService = config
    @JvmStatic fun get(): RemoteConfigService = config
    @JvmStatic fun config(): RemoteConfigService = config
}
