/*
 * Fetches the image loader lazily, only once, and casts it on each access.
 */
package app.core

import app.image.ImageLoader
import app.image.ImageLoaderProvider

object ServiceLocator {
    val appInfo = lazy { ImageLoaderProvider.get() }

    fun getService(): ImageLoader = appInfo.value as ImageLoader
}
