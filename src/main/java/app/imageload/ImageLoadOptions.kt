/*
 * Returns a fresh RequestOptions on each call, so a caller can change its copy without affecting
 * others.
 */
package app.imageload

import com.bumptech.glide.request.RequestOptions

/** The request options the family ads' pictures load with: Glide's default ones. */
object ImageLoadOptions {
    @JvmStatic
    fun defaults(): RequestOptions = RequestOptions()
}
