/*
 * Checks WelfareGameState.toUIState: given a config, the UI state copies the config's game address
 * and in-app flag and is claimed only once claimTime is set (false without it, true with 1); with
 * no config it returns null.
 */
package selnevia.instagram.video.downloader.photo.welfare.state

import game.GameType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class WelfareGameStateTest {

    @Test
    fun gameEntryCarriesConfigAndClaimState() {
        val config = WelfareGame(isOpen = true, exchangeTimes = 1, gameAddress = "https://games.example/1", playGameInApp = true, needPlayTime = 60)
        val ui = WelfareGameState(completeTimes = 1, currentPlayTime = 45).toUIState(GameType.GAME1, config, isPlaying = true)!!
        assertEquals("https://games.example/1", ui.gameAddress)
        assertEquals(false, ui.claimed)
        assertEquals(true, ui.playGameInApp)
        assertEquals(true, WelfareGameState(claimTime = 1).toUIState(GameType.GAME1, config, false)!!.claimed)
        assertNull(WelfareGameState().toUIState(GameType.GAME1, null, false))
    }
}
