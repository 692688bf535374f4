/*
 * Returns the shared loader from util.appImageLoader on each call.
 */
package app.core

import coil.ImageLoader
import util.appImageLoader

/** The app's shared image loader. */
object AppImageLoader {
    fun get(): ImageLoader = appImageLoader()
}
