/*
 * Checks where the choose count comes from: the entry for the type, else the "all" entry, else 1.
 */
package com.synerix.android.ump.jsspider

import org.junit.Assert.assertEquals
import org.junit.Test

class ParserChainConfigTest {

    @Test
    fun chooseCountFallsBackFromTypeToAllToDefault() {
        val config = ParserChainConfig(mapOf("post" to 3, "all" to 2), emptyList())
        assertEquals(3, config.getChooseNum("post"))
        // "story" has no entry of its own, so it falls back to the "all" value of 2.
        assertEquals(2, config.getChooseNum("story"))
        // With an empty map, the default is 1.
        assertEquals(1, ParserChainConfig(emptyMap(), emptyList()).getChooseNum("story"))
    }
}
