/*
 * Works as a factory lambda: every invoke builds a new, empty holder. Sharing one holder across
 * the process depends on the caller keeping the first result, and any kind other than 1 throws
 * IllegalArgumentException.
 */
package com.synerix.android.purchase2.data.db

import java.util.concurrent.ConcurrentHashMap

/**
 * Makes the process-wide holders that R8 grouped here, by [kind]. Kind 1: the ads' exposure
 * counts by placement (the running total and the total at the last show), empty at start.
 */
class GlobalInstanceFactory(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        1 -> ConcurrentHashMap<String, Pair<Int, Int>>()
        else -> throw IllegalArgumentException("GlobalInstanceFactory: unknown kind $kind")
    }
}
