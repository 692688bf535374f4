/*
 * Hands out Coil's singleton ImageLoader, built with the application context.
 */
package app.image

import coil.Coil
import coil.ImageLoader
import com.android.now.appcontext.AppContextHolder

/** The app's one coil ImageLoader, shared with every image view and request. */
object ImageLoaderProvider {

    fun get(): ImageLoader = Coil.imageLoader(AppContextHolder.getAppContext())

    /**
     * Returns the same loader as get.
     */
    fun getService(): ImageLoader = get()
}
