/*
 * Holds the value lazily: AppInitSupplier(2) runs on the first read of instance, and its result is
 * kept for every later read.
 */
package gallery

import app.callbacks2.AppInitSupplier

/** The storage permissions a gallery pick needs on this Android version, worked out once. */
object GalleryPermissionHelper {
    @JvmField
    val instance: Lazy<Any?> = lazy(AppInitSupplier(2))
}
