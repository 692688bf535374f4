/*
 * Supplies a value chosen by a fixed index. Index 0 checks whether the device can run live
 * wallpapers, logs the result, records an analytics event and returns the Boolean. Index 2 returns
 * a tagged logger. Index 3 and every other index return fixed log-prefix strings.
 */
package app.ui.actions

import android.app.WallpaperManager
import android.content.Context
import app.core.TaggedLogger
import app.download.EventAgent
import logging.AppLogger.Companion.logger
import app.wallpaper.WallpaperSupportLogMessage
import selnevia.instagram.video.downloader.photo.app.App

class LazyConfigProvider(private val index: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        // Index 1 has no branch of its own, so it falls through to the else string.
        return when (index) {
            0 -> {
                // Throws if App.instance has not been set yet.
                val context: Context = App.instance!!
                val hasSystemFeature = context.packageManager
                    .hasSystemFeature("android.software.live_wallpaper")
                val wallpaperSupported = WallpaperManager.getInstance(context).isWallpaperSupported
                logger.log(WallpaperSupportLogMessage(hasSystemFeature, wallpaperSupported))

                // Both checks must pass. A device that has the feature but where the wallpaper
                // manager reports no support returns false and logs live_wallpaper_unsupported.
                val isLiveWallpaperEnabled = hasSystemFeature && wallpaperSupported

                if (isLiveWallpaperEnabled) {
                    EventAgent.logEvent("live_wallpaper_supported", null)
                } else {
                    EventAgent.logEvent("live_wallpaper_unsupported", null)
                }

                isLiveWallpaperEnabled
            }

            2 -> {
                TaggedLogger("UniqueIdHelper")
            }

            3 -> {
                "PhotoEnhanceTT:: cancelEnhance: "
            }

            else -> {
                "ZenroToActivityTT:: refreshCurFragment: "
            }
        }
    }
}
