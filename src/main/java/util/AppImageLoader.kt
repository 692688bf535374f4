/*
 * Returns the app's shared Coil image loader from ImageLoaderProvider.
 */
package util

import app.image.ImageLoaderProvider
import coil.ImageLoader

fun appImageLoader(): ImageLoader = ImageLoaderProvider.get()
