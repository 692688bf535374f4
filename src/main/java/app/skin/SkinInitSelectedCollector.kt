/*
 * Acts only when the user has no premium entitlement and a skin is present; premium users and null
 * skins leave the theme untouched.
 */
package app.skin

import app.themes.skin.SkinUiState
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger
import purchase.hasPremiumEntitlement

/** Collector of skinInitSelectedLambda — applies the theme and requests permission for non-free skins. */
internal object SkinInitSelectedCollector : FlowCollector<SkinUiState?> {
    override suspend fun emit(value: SkinUiState?) {
        if (!hasPremiumEntitlement() && value != null) {
            if (!value.freeForUse) {
                AppLogger.i("SkinManager")
                AppLogger.a { "skin ${value.skinId} is not free for use" }
                SkinExpiredTrigger.isShowing.value = true
            }
            // Runs for free and non-free skins alike, after any expiry prompt has been raised.
            ThemeManager.changeTheme(value.supportTheme, false)
        }
    }
}
