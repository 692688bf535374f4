/*
 * Combines a required primary parser list with optional settings that default to an empty map and
 * an empty candidate list.
 */
package com.synerix.android.ixvevex

data class ParserSettings(
    val primary: List<ParserItem>,
    val optional: OptionalParserSetting = OptionalParserSetting(emptyMap(), emptyList())
)
