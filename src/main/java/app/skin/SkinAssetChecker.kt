/*
 * Fetches a skin's seven images one by one through ResManager and reports whether every fetch
 * succeeded.
 */
package app.skin

import app.preload.ResManager
import selnevia.instagram.video.downloader.photo.themes.config.SkinRes

object SkinAssetChecker {
    suspend fun preloadAssets(skin: SkinRes): Boolean {
        // The first failed fetch returns false at once, so the later images are not fetched.
        if (!ResManager.fetchImage(skin.downloadBg)) return false
        if (!ResManager.fetchImage(skin.downloadIcon)) return false
        if (!ResManager.fetchImage(skin.previewBig)) return false
        if (!ResManager.fetchImage(skin.previewSmall)) return false
        if (!ResManager.fetchImage(skin.homeBg)) return false
        if (!ResManager.fetchImage(skin.homeIcon)) return false
        if (!ResManager.fetchImage(skin.buttonBgImage)) return false
        return true
    }
}
