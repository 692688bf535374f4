/*
 * Helpers for reports: a lowercase platform name, and a count of the bytes a string would take
 * when encoded as UTF-8.
 */
package app.social2

fun SocialPlatform.toLowerName(): String = name.lowercase()

fun String.utf8Length(): Long {
    return this.let {
        val len = it.length
        require(len >= 0) { "endIndex < beginIndex: $len < 0" }
        require(len <= it.length) { "endIndex > string.length: $len > ${it.length}" }
        var count = 0L
        var i = 0
        while (i < len) {
            val ch = it[i]
            if (ch.code < 0x80) {
                count++
            } else if (ch.code < 0x800) {
                count += 2
            } else if (ch < '\uD800' || ch > '\uDFFF') {
                count += 3
            } else {
                // 成对的代理字符占 4 字节，不成对的按 1 字节计
                val next = if (i + 1 < len) it[i + 1] else '\u0000'
                // A high surrogate followed by a low one is one 4-byte code point, and both units
                // are skipped. So "a€😀" counts 1 + 3 + 4 = 8, and a lone surrogate counts 1.
                if (ch <= '\uDBFF' && next >= '\uDC00' && next <= '\uDFFF') {
                    count += 4
                    i += 2
                } else {
                    count++
                    i++
                }
                continue
            }
            i++
        }
        count
    }
}
