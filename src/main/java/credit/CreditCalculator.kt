/*
 * Turns a template and the model price list into a credit cost by going from the template's model
 * type to that model's price entries, then falling back to the model's default price and finally
 * to -1.
 */
package credit

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate
import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcServiceModelInfoData

/** What a generation from a template costs in credits, by the AI core's price list. */
object CreditCalculator {

    /**
     * The price of the template's model (its normal archive's) at [resolution] and [duration]: the
     * first entry of the model's list with that resolution and either no duration or that one,
     * else the model's default price. -1 while the price list, the template's detail or its model
     * is unknown.
     */
    fun requiredCredits(
        template: AigcDisplayTemplate,
        serviceInfo: AigcServiceModelInfoData?,
        resolution: String?,
        duration: Int?,
    ): Int {
        val modelType = template.templateDetailData?.normalArchive?.modelType ?: return -1
        val info = serviceInfo?.findModelInfo(modelType) ?: return -1
        // Example: a resolution of "720p" matches an entry "720P" because case is ignored; an
        // entry with no duration matches any duration, and a null duration matches every entry
        // with that resolution.
        val entry = info.creditsGroup?.firstOrNull { item ->
            item.resolution.equals(resolution, ignoreCase = true) &&
                (item.duration == null || duration == null || item.duration == duration)
        }
        return entry?.credits ?: info.defaultCredits ?: -1
    }
}
