/*
 * Describes the size kind and pixel width a banner is created with.
 */
package app.advert

import ads.banner2.BannerSize

/** What a banner is loaded for: its size kind and the width it is laid out at. */
interface AdLoadListener {
    val size: BannerSize

    fun width(): Int
}
