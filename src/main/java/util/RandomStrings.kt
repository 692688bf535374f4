/*
 * Makes random strings from the 62 letters and digits, using Kotlin's default Random; a length of
 * 0 gives an empty string.
 */
package util

import kotlin.random.Random

object RandomStrings {
    private const val CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"

    /** A new random string of [length] letters and digits. */
    @JvmStatic
    fun randomString(length: Int): String = buildString(length) {
        repeat(length) { append(CHARS[Random.nextInt(CHARS.length)]) }
    }
}
