package app.random

import app.platform.SdkInfo
import app.random.platform.PlatformRandomSource
import java.io.Serializable

abstract class RandomBase {

    /** Returns the next pseudorandom [Int] uniformly distributed between [from] (inclusive) and [until] (exclusive). */
    public open fun nextInt(from: Int, until: Int): Int {
        // Empty or inverted ranges throw, e.g. nextInt(5, 5).
        if (until <= from) {
            val message = rangeErrorMessage(from, until)
            throw IllegalArgumentException(message.toString())
        }
        // This can overflow: nextInt(-2, Int.MAX_VALUE) gives a negative size, handled by the last
        // branch.
        val rangeSize = until - from
        return when {
            // A span of exactly 2^31 wraps to Int.MIN_VALUE and takes the power-of-two path with
            // 31 bits.
            rangeSize > 0 || rangeSize == Int.MIN_VALUE -> {
                // x and -x keeps only the lowest set bit, e.g. 8 and -8 is 8, 6 and -6 is 2.
                if ((rangeSize and -rangeSize) == rangeSize) {
                    // rangeSize is a power of 2, so taking only the highest (log2(rangeSize)) bits is equivalent to modding by
                    // rangeSize, but avoids slower modulo operation.
                    val bits = 31 - rangeSize.countLeadingZeroBits()
                    nextBits(bits) + from
                }
                else {
                    while (true) {
                        // Shifting gives a non-negative 31-bit value.
                        val n = nextRawInt().ushr(1)
                        val m = n % rangeSize
                        // This sum overflows only when n falls in the last partial block of
                        // rangeSize, which would favor low residues, so that draw is retried.
                        if (n - m + (rangeSize - 1) >= 0) return m + from
                    }
                }
            }

            else -> {
                // The span exceeds Int.MAX_VALUE, so each raw draw lands in range with probability
                // above one half.
                while (true) {
                    val n = nextRawInt()
                    if (until > n && from <= n) return n
                }
            }
        }
    }

    /** Returns the next pseudorandom [Long] uniformly distributed between 0 (inclusive) and [until] (exclusive); [until] must be positive. */
    public open fun nextLongBelow(until: Long): Long {
        // Zero or negative bounds throw, e.g. nextLongBelow(0).
        if (!(0 < until)) {
            val message = rangeErrorMessage(0L, until)
            throw IllegalArgumentException(message.toString())
        }
        var bits: Long
        var mod: Long
        when {
            until > 0 -> {
                if ((until and -until) == until) {  // until is a power of 2
                    val lowInt = until.toInt()
                    val highInt = (until ushr 32).toInt()
                    return when {
                        // The single set bit is in the low word, e.g. until = 16 needs
                        // nextBits(4).
                        lowInt != 0 -> {
                            val bits = nextBits(31 - lowInt.countLeadingZeroBits())
                            (bits.toULong() and 0xffffffffUL).toLong()
                        }

                        // When until is 2^32, all 32 raw bits read as unsigned fill [0, 2^32).
                        highInt == 1 -> {
                            val bits = nextRawInt()
                            (bits.toULong() and 0xffffffffUL).toLong()
                        }

                        else -> {
                            // Larger powers: random high bits shifted by 32 plus 32 unsigned low
                            // bits, e.g. until = 2^40 uses 8 high bits.
                            val bits =
                                (nextBits(31 - highInt.countLeadingZeroBits()).toLong() shl 32) +
                                        (nextRawInt().toULong() and 0xffffffffUL).toLong()
                            bits
                        }
                    }
                }
                else {     // until is not a power of 2
                    do {
                        // The same rejection scheme as nextInt, with 63-bit draws.
                        bits = nextRawLong().ushr(1)
                        mod = bits % until
                    } while (bits - mod + (until - 1) < 0)
                    return mod
                }
            }

            else -> {
                do {
                    bits = nextRawLong()
                } while (0L > bits || bits >= until)
                return bits
            }
        }
    }

    /** Returns the next pseudorandom [Long] uniformly distributed between 0 (inclusive) and [until] (exclusive). */
    public open fun nextLongUpTo(until: Long): Long {
        return nextLongBelow(until)
    }

    /** Returns a pseudorandom integer with the given [bitCount] of random bits in the smallest bits of the result. */
    abstract fun nextBits(bitCount: Int): Int

    /** Returns a pseudorandom, uniformly distributed 32-bit signed integer. */
    abstract fun nextRawInt(): Int

    /** Returns a pseudorandom, uniformly distributed 64-bit signed integer using this generator as a bit source. */
    abstract fun nextRawLong(): Long

    companion object {

        public val defaultRandom: DefaultRandom = DefaultRandom()

        // Below API level 34 a thread-local java.util.Random is used.
        val platformRandom: RandomSource =
            if (SdkInfo.Version.sdkVersion?.let { it < 34 } == true) ThreadLocalRandomImpl() else PlatformRandomSource()
    }


    /**
     * Every method, including the ranged ones, is overridden, so the algorithms above are bypassed
     * in favour of platformRandom's.
     */
    class DefaultRandom : RandomBase(), Serializable {
        override fun nextBits(bitCount: Int): Int = platformRandom.nextBits(bitCount)
        override fun nextRawInt(): Int = platformRandom.nextRawInt()
        override fun nextInt(from: Int, until: Int): Int = platformRandom.nextInt(from, until)
        override fun nextRawLong(): Long = platformRandom.nextRawLong()
        override fun nextLongUpTo(until: Long): Long = platformRandom.nextLongUpTo(until)
        override fun nextLongBelow(until: Long): Long = platformRandom.nextLongBelow(until)
    }
}
