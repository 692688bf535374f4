/*
 * Precondition checks that throw IllegalArgumentException, IllegalStateException,
 * IndexOutOfBoundsException or NullPointerException, formatting messages with LenientFormatter
 * only after a check fails, plus two drawing helpers. The three index checks share
 * errorMessageForIndex for negative and too-large values and add their own wording for the rest.
 * distanceToNearestEdge rebuilds each rectangle corner in the packed Long offset layout and keeps
 * the smallest corner distance.
 */
package graphics.util

import android.graphics.Canvas
import geometry.Bounds
import geometry.OffsetMath
import graphics.BitmapConverter
import graphics.BitmapImage
import graphics.CanvasHolder
import layout.BoundsChecks

/**
 * The canvas draws into the Android bitmap that BitmapConverter returns for the image, and is
 * wrapped in a new CanvasHolder.
 */
fun createCanvas(image: BitmapImage): CanvasHolder =
    CanvasHolder().apply { canvas = Canvas(BitmapConverter.toAndroidBitmap(image)) }

fun String.containsNonAsciiLetter(): Boolean {
    // True if any char is both non-ASCII and a letter; ASCII letters do not count. An empty string always
    // gives false.
    return any { it.code >= 128 && it.isLetter() }
}

/**
 * Returns an error message saying that a positional index was invalid.
 */
fun errorMessageForIndex(index: Int, size: Int, desc: String): String =
    when {
        index < 0 -> LenientFormatter.format("%s (%s) must not be negative", desc, index)
        // A negative size with a non-negative index throws IllegalArgumentException while the
        // message is being built, so callers raise that instead of their own exception type.
        size < 0 -> throw IllegalArgumentException("negative size: $size")
        else -> LenientFormatter.format("%s (%s) must not be greater than size (%s)", desc, index, size)
    }

fun checkArgument(expression: Boolean) {
    if (!expression) throw IllegalArgumentException()
}

fun checkArgument(expression: Boolean, errorMessage: String) {
    if (!expression) throw IllegalArgumentException(errorMessage)
}

fun checkArgument(expression: Boolean, errorMessageTemplate: String, errorMessageArg: Long) {
    if (!expression) throw IllegalArgumentException(
        LenientFormatter.format(
            errorMessageTemplate, errorMessageArg
        )
    )
}

fun checkArgument(expression: Boolean, errorMessageTemplate: String, errorMessageArg: Any?) {
    if (!expression) throw IllegalArgumentException(
        LenientFormatter.format(
            errorMessageTemplate, errorMessageArg
        )
    )
}

fun checkElementIndex(index: Int, size: Int) {
    // Valid indexes run from 0 to size - 1, so index 5 with size 5 fails with "index (5) must be
    // less than size (5)".
    if (index !in 0..<size) throw IndexOutOfBoundsException(
        when {
            index < 0 -> errorMessageForIndex(index, size, "index")
            size < 0 -> throw IllegalArgumentException("negative size: $size")
            else -> LenientFormatter.format("%s (%s) must be less than size (%s)", "index", index, size)
        }
    )
}

fun checkContentsNotNull(count: Int, array: Array<Any?>) {
    // Only the first count slots are checked; a count of 0 or less checks nothing, and a count
    // above array.size fails on the array access.
    for (i in 0..<count) {
        if (array[i] == null) {
            throw NullPointerException("at index $i")
        }
    }
}

fun checkNotNull(reference: Any?, errorMessage: String) {
    if (reference == null) throw NullPointerException(errorMessage)
}

fun checkPositionIndex(index: Int, size: Int) {
    // Unlike checkElementIndex, index may equal size, so index 5 with size 5 passes.
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException(errorMessageForIndex(index, size, "index"))
    }
}

fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        throw IndexOutOfBoundsException(
            when {
                start !in 0..size -> errorMessageForIndex(
                    start, size, "start index"
                )

                end in 0..size -> LenientFormatter.format(
                    "end index (%s) must not be less than start index (%s)", end, start
                )
                else -> errorMessageForIndex(end, size, "end index")
            }
        )
    }
}

fun checkState(expression: Boolean) {
    if (!expression) throw IllegalStateException()
}

fun checkState(expression: Boolean, errorMessage: String) {
    if (!expression) throw IllegalStateException(errorMessage)
}

/**
 * Returns the distance from [offset] to the closest corner of [rect], or 0 when the offset lies inside it.
 * Offsets are packed with x in the upper and y in the lower 32 bits.
 */
fun distanceToNearestEdge(offset: Long, rect: Bounds): Float {
    val bottom = rect.bottom
    val right = rect.right
    if (BoundsChecks.contains(offset, rect)) {
        return 0.0f
    }
    var distance = OffsetMath.distance(OffsetMath.minus(rect.topLeft(), offset))
    // The negated test also catches NaN and infinity and clamps them to Float.MAX_VALUE.
    if (!(distance < Float.MAX_VALUE)) {
        distance = Float.MAX_VALUE
    }
    val top = rect.top
    // Masking the sign-extended y bits keeps a negative y coordinate from overwriting x in the
    // upper half.
    val topRightDistance = OffsetMath.distance(
        OffsetMath.minus(
            (right.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL),
            offset
        )
    )
    if (topRightDistance < distance) {
        distance = topRightDistance
    }
    val bottomLeftDistance = OffsetMath.distance(
        OffsetMath.minus(
            (rect.left.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL),
            offset
        )
    )
    if (bottomLeftDistance < distance) {
        distance = bottomLeftDistance
    }
    val rightBits = right.toRawBits().toLong()
    val bottomRightDistance = OffsetMath.distance(
        OffsetMath.minus(
            (bottom.toRawBits().toLong() and 0xffffffffL) or (rightBits shl 32),
            offset
        )
    )
    if (bottomRightDistance < distance) {
        // Bottom-right is the last corner, so it is returned at once when closest; for corner
        // distances 19.1, 14.3, 13.6 and 5 it wins.
        return bottomRightDistance
    }
    return distance
}
