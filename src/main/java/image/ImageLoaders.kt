package image

import app.image.ImageLoaderProvider
import coil.ImageLoader

/** The app's shared Coil image loader. */
fun getImageLoader(): ImageLoader = ImageLoaderProvider.get()
