/*
 * Checks that GuideViewModel's initial guideState lists the post, reels and story guides in that
 * order, each with exactly two methods.
 */
package app.guide

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class GuideViewModelTest {

    @Test
    fun theHowToDownloadPageGuidesPostsReelsAndStoriesTwoWaysEach() {
        val guides = GuideViewModel().guideState.value
        assertEquals(listOf(GuideCategory.POST, GuideCategory.REELS, GuideCategory.STORY), guides.map { it.insLinkType })
        assertTrue(guides.all { it.methods.size == 2 })
    }
}
