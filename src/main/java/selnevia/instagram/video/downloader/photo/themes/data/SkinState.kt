/*
 * Holds one skin's saved state: its id, whether it is in use, its unlock time and whether its
 * notice was shown.
 */
package selnevia.instagram.video.downloader.photo.themes.data

import selnevia.instagram.video.downloader.photo.themes.config.SkinConfig

data class SkinState(
    val skinId: String = "",
    val inUsed: Boolean = false,
    val unlockTime: Long = -1L,
    val isNotifyShowed: Boolean = false
) {

    companion object {

        /**
         * Only the id comes from the config; every other field keeps its default, so a new state
         * is not in use and has unlockTime -1.
         */
        fun fromConfig(skinConfig: SkinConfig): SkinState {
            return SkinState(
                skinId = skinConfig.skinId,
                unlockTime = -1L
            )
        }
    }
}
