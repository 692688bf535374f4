/*
 * Describes one skin as configuration and turns it into the SkinUiState that the UI shows.
 * isValidConfig rejects entries that lack an id, the required images or a current period.
 * toUIState then combines the config with the per-user SkinState and VIP flag. It resolves string
 * fields to enums without regard to case and works out whether the skin is free to use.
 */
package selnevia.instagram.video.downloader.photo.themes.config

import app.themes.skin.SkinUiState
import app.themes.skin.ThemeMode
import selnevia.instagram.video.downloader.photo.themes.data.SkinState
import java.util.concurrent.TimeUnit

data class SkinConfig(
    val skinId: String = "",
    val skinName: String = "",
    val showNotify: Boolean = false,
    val notifyType: String = "",
    val skinType: String = "",
    val supportTheme: String = "SYSTEM".lowercase(),
    val useNum: Int = 1000,
    val validPeriod: Period? = null,
    val newPeriod: Period? = null,
    val validDays: Int = -1,
    val skinRes: SkinRes? = null,
    val buttonConfig: ButtonConfig? = null
) {

    /**
     * VIP users and FREE skins always pass. Any other case passes only while an ad or share unlock
     * is still valid.
     */
    private fun isFreeForUse(isVip: Boolean, unlockTime: Long): Boolean {
        if (!isVip && UnlockType.parse(skinType) != UnlockType.FREE) {
            return isUnlockTimeValid(unlockTime)
        }
        return true
    }

    // Ad and share unlocks expire validDays after unlocking; a non-positive validDays never expires.
    private fun isUnlockTimeValid(unlockTime: Long): Boolean {
        val unlockType = UnlockType.parse(skinType)
        if (unlockType == UnlockType.AD || unlockType == UnlockType.SHARE) {
            // A non-positive unlockTime means the skin was never unlocked, so it stays locked.
            if (unlockTime > 0) {
                if (validDays > 0) {
                    // Expiry is the unlock time plus validDays in milliseconds; for example,
                    // validDays 3 adds 259,200,000 ms.
                    val invalidTime = TimeUnit.DAYS.toMillis((validDays)
                        .toLong()) + unlockTime
                    return System.currentTimeMillis() < invalidTime
                }
                return true
            }
        }
        return false
    }

    /**
     * A null validPeriod counts as unbounded; otherwise its isInPeriod must report true.
     */
    fun isValidConfig(): Boolean {
        if (skinRes?.isValid() == true && skinId.isNotEmpty() &&
            (validPeriod == null || validPeriod.isInPeriod())) {
            return true
        }
        return false
    }

    fun toUIState(skinState: SkinState, skinLanguageConfig: SkinLanguageConfig?,
        isVip: Boolean): SkinUiState {
        val inUsed = skinState.inUsed
        // Matching ignores case: "Apply" gives APPLY, while empty or unknown text falls back to
        // PREVIEW.
        val notifyMode =
            SkinApplyMode.entries.firstOrNull { it.name.lowercase() == notifyType
                .lowercase() } ?: SkinApplyMode.PREVIEW
        val unlockType = UnlockType.parse(skinType)
        val isFreeForUse = isFreeForUse(isVip, skinState.unlockTime)
        // The lowercase default "system" resolves to SYSTEM, as does any unknown value.
        val themeMode =
            ThemeMode.entries.firstOrNull { it.name.lowercase() == supportTheme
                .lowercase() } ?: ThemeMode.SYSTEM
        // This throws if skinRes is null, so call it only for configs that passed isValidConfig.
        val skinRes = skinRes!!
        val unlockTime = skinState.unlockTime
        val isNotifyShowed = skinState.isNotifyShowed

        return SkinUiState(
            isInUsed = inUsed,
            skinId = skinId,
            skinName = skinName,
            showNotify = showNotify,
            notifyType = notifyMode,
            skinType = unlockType,
            freeForUse = isFreeForUse,
            supportTheme = themeMode,
            useNum = useNum,
            validPeriod = validPeriod,
            newPeriod = newPeriod,
            validDays = validDays,
            skinRes = skinRes,
            unlockTime = unlockTime,
            isNotifyShowed = isNotifyShowed,
            skinLanguageConfig = skinLanguageConfig,
            buttonConfig = buttonConfig
        )
    }
}
