/*
 * Holds a list of candidate parsers alongside a map from string keys to integers.
 */
package com.synerix.android.ixvevex

data class OptionalParserSetting(
    val choose: Map<String, Int>,
    val candidates: List<ParserItem>
)
