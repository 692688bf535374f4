/*
 * Holds the welfare screen's list of UI items and exposes typed lookups that pick each benefit out
 * by its class, and games by GameType.
 */
package selnevia.instagram.video.downloader.photo.welfare.state

import game.GameType

/**
 * @description UI Status model for welfare activity
 */
data class WelfareUIState(
    val items: List<UIState> = emptyList()
) {


    /**
     * Each getter scans items again on every access and returns the first match, so later
     * duplicates are ignored and a missing type gives null.
     */
    val welfareLoginFree: LoginFreeUIState?
        get() = items.filterIsInstance<LoginFreeUIState>().firstOrNull()

    val welfareNoAdsUI: NoAdsUIState?
        get() = items.filterIsInstance<NoAdsUIState>().firstOrNull()


    val welfareSkin: SkinWelfareUIState?
        get() = items.filterIsInstance<SkinWelfareUIState>().firstOrNull()


    val welfareNotification: NotificationUIState?
        get() = items.filterIsInstance<NotificationUIState>().firstOrNull()

    /**
     * All game entries share one class, so this gameType check is what tells GAME1, GAME2 and
     * GAME3 apart.
     */
    val welfareGame1: GameUIState?
        get() = items.filterIsInstance<GameUIState>().firstOrNull { it.gameType == GameType.GAME1 }

    val welfareGame2: GameUIState?
        get() = items.filterIsInstance<GameUIState>().firstOrNull { it.gameType == GameType.GAME2 }

    val welfareGame3: GameUIState?
        get() = items.filterIsInstance<GameUIState>().firstOrNull { it.gameType == GameType.GAME3 }
}
