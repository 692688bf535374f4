package app.image

/** The app's image loader type: Coil's (the one [ImageLoaderProvider] hands out). */
typealias ImageLoader = coil.ImageLoader
