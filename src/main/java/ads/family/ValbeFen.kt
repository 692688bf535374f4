/*
 * Hands out one placement's banner ads in rotation. With the registry disabled, nextAds returns
 * the whole list; otherwise each read returns at most one ad and advances a cursor kept in the
 * instance.
 */
package ads.family

import app.adregistry.AdRegistry
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

class ValbeFen(
    val interval: Int,
    val adPlacement: String,
    private val adInfoList: ArrayList<AdBannerInfo>,
) {

    /**
     * Begins at -1 so the first read picks index 0; with three ads, reads give 0, 1, 2, 0.
     */
    private var curIndex = -1

    /** All of the placement's ads, in their order. */
    val adsInfoList: ArrayList<AdBannerInfo> get() = adInfoList

    /** Same as [adsInfoList]. */
    val ads: ArrayList<AdBannerInfo> get() = adInfoList

    val nextAds: ArrayList<AdBannerInfo>
        get() {
            val adList: ConcurrentHashMap<String, ValbeFen> = AdRegistry.cache

            if (!AdRegistry.enabled) return adInfoList

            val resultList = arrayListOf<AdBannerInfo>()
            // No ads gives an empty list; one ad is returned without moving the cursor.
            val adBannerInfo = if (adInfoList.isEmpty())
                null
            else if (adInfoList.size == 1)
                adInfoList[0]
            else {
                curIndex++
                if (curIndex == adInfoList.size) curIndex = 0

                adInfoList[curIndex]
            }

            if (adBannerInfo != null)
                resultList.add(adBannerInfo)

            return resultList
        }

    override fun toString(): String {
        return "ValbeFen(adPlacement='$adPlacement', interval=$interval, adInfoList=$adInfoList, curIndex=$curIndex)"
    }
}
