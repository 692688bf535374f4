/*
 * Picks the text for the device language from a language-keyed map.
 */
package app.aigc.cache

import java.util.HashMap
import java.util.Locale

object LocalizedTextPicker {
    /**
     * 从多语言文案表中按当前系统语言匹配；未命中返回英文或第一项。
     */
    fun pickLocalizedText(map: HashMap<String, String>?): String? {
        if (map == null) return null
        val tag = Locale.getDefault().language.lowercase(Locale.ROOT)
        // Keys match by substring, so "en" matches "en-US"; with several matches the HashMap order
        // decides, and an empty matched value gives null without fallback.
        val key = map.keys.firstOrNull { it.contains(tag) }
        val s = if (!key.isNullOrEmpty()) map[key] else map["en"] ?: map.values.firstOrNull()
        return s?.takeIf { it.isNotEmpty() }
    }
}
