/*
 * Checks how the selector picks parser scripts for a media type. Major candidates always go in.
 * The rest are drawn by weight up to the count set for the type, and only candidates that support
 * the type are eligible. Each picked config carries the script loaded under its name.
 */
package com.synerix.android.ump.jsspider

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CandidateSelectorTest {

    /**
     * Installs the chain config and, for each candidate, a loaded script under its name, whose
     * text the selection must carry.
     */
    private fun selector(choose: Map<String, Int>, vararg candidates: SpiderConfig) = CandidateSelector().apply {
        parserConfig = ParserChainConfig(choose, candidates.toList())
        candidates.forEach { loadedScripts[it.name] = SpiderConfig(it.name, js = "js of ${it.name}") }
    }

    @Test
    fun picksMajorsPlusWeightedDrawOfTheChosenCount() {
        val major = SpiderConfig("major", isMajor = true)
        val never = SpiderConfig("never", weight = 0)
        val always = SpiderConfig("always", weight = 5)
        val story = SpiderConfig("story", supportType = "story")
        // Only "always" can fill the one drawn slot. "never" has weight 0 and "story" does not
        // support posts, so the draw is deterministic.
        val picked = selector(mapOf("post" to 1), major, never, always, story).selectCandidates("post")
        assertEquals(listOf("major", "always"), picked.map { it.name })
        // The returned config takes its js from the loaded scripts, not from the bare config
        // passed in.
        assertEquals("js of always", picked[1].js)
    }

    @Test
    fun countCoveringAllReturnsEveryoneMajorsFirst() {
        // A count of 5 covers both candidates, so everyone comes back, with the major listed
        // first.
        val picked = selector(mapOf("all" to 5), SpiderConfig("a"), SpiderConfig("b", isMajor = true)).selectCandidates("post")
        assertEquals(listOf("b", "a"), picked.map { it.name })
    }

    @Test
    fun noConfigOrNoCandidatesSelectsNothing() {
        // With no config at all, nothing is selected.
        assertEquals(emptyList<SpiderConfig>(), CandidateSelector().selectCandidates("post"))
        assertEquals(emptyList<SpiderConfig>(), selector(mapOf()).selectCandidates("post"))
        // The support check looks at type only, with no choose count. A story-only candidate does
        // not support posts, and a candidate with the default type does.
        assertFalse(selector(mapOf(), SpiderConfig("s", supportType = "story")).hasSupportedCandidate("post"))
        assertTrue(selector(mapOf(), SpiderConfig("s")).hasSupportedCandidate("post"))
    }
}
