/*
 * Adapts a HowToDownloadAction to ParseConfig by forwarding the label, subtitle, icon, store,
 * rating and other listing fields straight from the wrapped action, while always reporting itself
 * disabled and returning a fixed extra-info value.
 */
package app.ads.info

import app.meldetro.ParseConfig

class ConfigWrapper(private val info: HowToDownloadAction) : ParseConfig() {
    override fun getLabel() = info.label
    override fun getSubtitle() = info.subtitle
    override fun getIconUrl() = info.iconUrl
    override fun getStoreName() = info.storeName
    override fun getCategory() = info.category
    override fun getRating() = info.rating
    override fun getDescription() = info.description
    override fun getDeveloper() = info.developer
    override fun getVersion() = info.version
    override fun getCallToAction() = info.callToAction
    override fun isEnabled() = false
    override fun getExtraInfo() = ""
}
