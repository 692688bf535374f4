/*
 * Parses the FullScreenAdConfig JSON from AppConfig.proxyPolicy, giving null on failure.
 */
package app.main

import app.core.AppConfig
import com.blankj.utilcode.util.GsonUtils
import selnevia.instagram.video.downloader.photo.advert.config.FullScreenAdConfig

/**
 * Full-screen ad settings read once (kind 1: the interstitial shown at app open, from the app-open
 * ad JSON); null when unset or malformed.
 */
class ExitConfigSupplier(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = runCatching {
        // A value that is not a String throws ClassCastException, and malformed JSON throws in
        // Gson. runCatching turns both into null.
        GsonUtils.fromJson(AppConfig.proxyPolicy.value as String, FullScreenAdConfig::class.java)
    }.getOrNull()
}
