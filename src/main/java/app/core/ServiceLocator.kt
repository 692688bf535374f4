package app.core

import app.image.ImageLoader

object ServiceLocator {
    private val analyticsClient = lazy(AnalyticsClientInitializer())
    private val sessionId = lazy(SessionIdInitializer())
    private val deviceIdentity = lazy(DeviceIdentityInitializer(0))
    val appInfo = lazy(ImageLoaderSupplier(0))

    /**
     * The first call builds the loader. The cast throws if the supplier returns another type.
     */
    fun getService(): ImageLoader = appInfo.value as ImageLoader
}
