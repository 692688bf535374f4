/*
 * Two suppliers that each read one list from the waterfall config on every call, so a config
 * update shows up on the next call.
 */
package app.config3

import ads.settings.AdConfigs

/* Unit id lists of the remote ad waterfall config (AdConfigs.getWaterfallConfig), empty ids dropped. */

/** [kind] 2: the MREC banner units the waterfall names; empty when there is no waterfall config. */
class AdmobConfigSupplier(private val kind: Int) : () -> List<String> {
    /**
     * A null config or list ends the chain in null, which orEmpty turns into an empty list.
     */
    override fun invoke(): List<String> =
        AdConfigs.getWaterfallConfig()?.mrecBanners?.filter { it.isNotEmpty() }.orEmpty()
}

/** [kind] 2: the app-open units the waterfall names; empty when there is no waterfall config. */
class AppOpenAdConfigs(private val kind: Int) : () -> List<String> {
    override fun invoke(): List<String> =
        AdConfigs.getWaterfallConfig()?.appOpenIds?.filter { it.isNotEmpty() }.orEmpty()
}
