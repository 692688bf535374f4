/*
 * Reads remote config values on each call: the start-up ad rules as raw text, and the queue flag
 * as a boolean.
 */
package app.ads

import app.core.AppConfig

/** The show rules of the full-screen start-up ad: the remote "full_screen_ad_config" JSON. */
class AdRulesSupplier(private val kind: Int) : () -> String {
    override fun invoke(): String = AppConfig.getConfigOrDefault("full_screen_ad_config", "")
}

/** Whether downloads may queue while auto save is on: the remote "download_queue_enable" flag. */
class QueueSizeSupplier(private val kind: Int) : () -> Boolean {
    /**
     * Only the exact text "1" gives true; an unset value falls back to "0" and gives false.
     */
    override fun invoke(): Boolean = AppConfig.getConfigOrDefault("download_queue_enable", "0") == "1"
}
