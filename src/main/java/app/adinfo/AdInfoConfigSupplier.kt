/*
 * Parses the remote ad-unit list from config JSON with Gson. It also picks the unit ids that the
 * interstitial config lists for one ad type, ignoring entries with an empty unit id; for example,
 * a type given as "INTERSTITIAL" matches entries typed "Interstitial".
 */
package app.adinfo

import ads.settings.AdConfigs
import app.core.AppConfig
import com.blankj.utilcode.util.GsonUtils
import selnevia.instagram.video.downloader.photo.advert.config.AdInfoBean

/**
 * [kind] 1: the extra ad units of the remote "ad_multi_ids_config" (a list of ad type and unit id);
 * empty when unset or malformed.
 */
class AdInfoConfigSupplier(private val kind: Int) : () -> List<AdInfoBean> {
    /**
     * A thrown parse error and a null result, which Gson gives for an empty string, both end as an
     * empty list.
     */
    override fun invoke(): List<AdInfoBean> = runCatching {
        GsonUtils.fromJson<List<AdInfoBean>>(
            AppConfig.getConfigOrDefault("ad_multi_ids_config", ""),
            AdConfigs.AdInfoListType().type,
        )
    }.getOrNull().orEmpty()
}

/** The unit ids that [AdConfigs.interstitialConfig] lists for [adType] (its name, in any case), in order. */
internal fun configuredUnitIds(adType: String): List<String> =
    AdConfigs.interstitialConfig.value
        .filter { it.adType.equals(adType, ignoreCase = true) && it.adUnitId.isNotEmpty() }
        .map { it.adUnitId }
