/*
 * Supplies advertising info, or null when the source has none.
 */
package adid

import ads.advertising.AdvertisingInfo

interface AdIdSource {
    fun getAdId(): AdvertisingInfo?
}
