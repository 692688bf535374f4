/*
 * Suppliers that read ad settings fresh on each call. Two forward to other suppliers, and three
 * parse remote config JSON with Gson. Any parse failure, including a config value that is not a
 * String, becomes an empty or null result rather than an exception.
 */
package ads.settings

import app.core.AppConfig
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import selnevia.instagram.video.downloader.photo.advert.config.AdShowBean
import selnevia.instagram.video.downloader.photo.advert.config.FullScreenAdConfig

/* The suppliers of AdConfigs' and RemoteConfigs' values that live in this package. */

/** Countries where, on the first day, a user from a paid campaign sees no ads. */
typealias PaidRegionsSupplier = PakistanRegionSupplier

/** Countries where organic users are treated as a non-paid region. */
typealias NonPaidRegionsSupplier = BlockedCountriesSupplier

/** Countries where, on the first day, users whose install source is unknown see no ads. */
typealias PremiumRegionsSupplier = SpecialRegionSupplier

/** The countries list of the test configuration. */
typealias TestAdConfigSupplier = AdCountryListSupplier

/** The rewarded units of the waterfall. */
class RewardConfigSupplier(private val kind: Int) : () -> Any? {
    /**
     * A new RewardIdsSupplier is built and invoked every time; kind plays no part.
     */
    override fun invoke(): Any? = RewardIdsSupplier().invoke()
}

/** The ad cooling rules by placement, for the download flow. */
class BannerAdConfigSupplier : () -> Any? {
    /**
     * Forwards to a new AdCoolingConfigSupplier on each call.
     */
    override fun invoke(): Any? = AdCoolingConfigSupplier().invoke()
}

/** Which placements may show ads: the remote "advert_show_config" list; empty when unset or bad. */
class ResultConfigSupplier : () -> List<AdShowBean> {
    /**
     * An unset key parses "[]" to an empty list, and a JSON null also ends empty through orEmpty.
     * Two objects in the array give two beans.
     */
    override fun invoke(): List<AdShowBean> = runCatching {
        GsonUtils.fromJson<List<AdShowBean>>(
            AppConfig.getConfigOrDefault("advert_show_config", "[]") as String,
            object : TypeToken<List<AdShowBean>>() {}.type,
        )
    }.getOrNull().orEmpty()
}

/** The startup family ad's show rules: the remote "open_family_ad_config"; null when unset or bad. */
class ValbeFenConfigSupplier : () -> FullScreenAdConfig? {
    /**
     * With the "" default, Gson returns null, so an unset key means there are no rules.
     */
    override fun invoke(): FullScreenAdConfig? = runCatching {
        GsonUtils.fromJson(AppConfig.getConfigOrDefault("open_family_ad_config", "") as String, FullScreenAdConfig::class.java)
    }.getOrNull()
}

/** The remote config values the ad rules read, as one string map (the "ad_remote_config" JSON). */
class RemoteConfigSupplier : () -> Map<String, String> {
    /**
     * Gson reads numbers and booleans as strings here, but one nested object or array fails the
     * whole parse: {"a":"1","b":{}} yields an empty map.
     */
    override fun invoke(): Map<String, String> = runCatching {
        GsonUtils.fromJson<Map<String, String>>(
            AppConfig.getConfigOrDefault("ad_remote_config", "{}") as String,
            object : TypeToken<Map<String, String>>() {}.type,
        )
    }.getOrNull().orEmpty()
}
