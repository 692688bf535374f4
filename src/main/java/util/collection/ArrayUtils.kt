@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package util.collection

import app.image.options.CacheKey
import app.filecache.FileCache
import app.imagerequest.ImageRequest
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.internal.StackFrameContinuation
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

/**
 * Namespace for array-related utils.
 */
internal object ArrayUtils : FileCache {
    // Inserts two elements, a key and a value, at the given [index] position.
    // All the elements currently at that index or later, if any, are shifted to the right.
    internal fun insertPair(element1: Any?, element2: Any?, array: Array<Any?>, index: Int): Array<Any?> {
        // Always allocates a new array two longer and leaves the input untouched. index may equal
        // array.size to append; for example, [a,b] at 2 with x,y gives [a,b,x,y].
        val result = arrayOfNulls<Any?>(array.size + 2)
        array.copyInto(result, endIndex = index)
        array.copyInto(result, destinationOffset = index + 2, startIndex = index, endIndex = array.size)
        result[index] = element1
        result[index + 1] = element2
        return result
    }

    // Removes the pair of key and value which begins at the given [index] position.
    // All the elements currently beyond that position are shifted to the left.
    internal fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
        // index must start a full pair. For example, [a,b,c,d] at 0 gives [c,d]; the input is left
        // unchanged.
        val result = arrayOfNulls<Any?>(array.size - 2)
        array.copyInto(result, endIndex = index)
        array.copyInto(result, destinationOffset = index, startIndex = index + 2, endIndex = array.size)
        return result
    }

    // Removes the element which is at the given [index] position.
    // All the elements currently beyond that position are shifted to the left.
    internal fun removeElement(index: Int, array: Array<Any?>): Array<Any?> {
        // For example, [a,b,c] at 1 gives [a,c]. index must be below array.size.
        val result = arrayOfNulls<Any?>(array.size - 1)
        array.copyInto(result, endIndex = index)
        array.copyInto(result, destinationOffset = index, startIndex = index + 1, endIndex = array.size)
        return result
    }

    // Orders two encoded values: a value with bit 0 set comes first, then the floats in the
    // upper 32 bits are compared; when both floats are non-negative and bit 1 differs,
    // the value with bit 1 set comes first.
    internal fun compareEncoded(first: Long, second: Long): Int {
        val firstIsPositive = isFirstFlag(first)
        val secondIsPositive = isFirstFlag(second)
        if (firstIsPositive != secondIsPositive) {
            return if (firstIsPositive) -1 else 1
        }

        val delta = floatPart(a = first) - floatPart(a = second)
        // sign maps the difference to -1, 0 or 1, so 2.5 against 1.0 gives 1. A NaN difference
        // becomes 0.
        val diff = kotlin.math.sign(delta).toInt()

        // When the bit 1 rule applies, it overrides the float order. For example, 5.0 with bit 1
        // set against 1.0 without it gives -1.
        if (minOf(floatPart(a = first), floatPart(a = second)) < 0f || isSecondFlag(first) == isSecondFlag(second)) {
            return diff
        }
        return if (isSecondFlag(first)) {
            -1
        } else {
            1
        }
    }

    /** Returns the five bits of the given `int` [a] starting at bit position [shift]. */
    internal fun bitField(a: Int, shift: Int): Int = a shr shift and 0x1F

    /**
     * Returns the upper 32 bits (bits 32-63) of the 64-bit
     * value [a], reinterpreted as a `float`.
     */
    internal fun floatPart(a: Long): Float = java.lang.Float.intBitsToFloat((a shr 32).toInt())

    /** Returns `true` if bit 1 (second bit from the right) is true  */
    internal fun isSecondFlag(a: Long): Boolean = a and 0b000010L != 0L

    /** Returns `true` if bit 0 (first bit from the right) is true  */
    internal fun isFirstFlag(a: Long): Boolean = a and 0b000001L != 0L

    /**
     * Runs [block] with [value] on the current thread under the thread context of [context],
     * restoring the previous thread context afterwards.
     */
    suspend fun <V, R> invokeWithContext(
        context: CoroutineContext,
        value: V,
        countOrElement: Any?,
        block: suspend (V) -> R,
    ): R = suspendCoroutineUninterceptedOrReturn { continuation ->
        val oldValue = updateThreadContext(context, countOrElement)
        // The thread context is installed before block starts and undone in finally, even if block
        // throws.
        try {
            // Starts block on this thread without dispatch. If it suspends, the suspension marker
            // is passed straight back to the caller.
            block.startCoroutineUninterceptedOrReturn(value, StackFrameContinuation(continuation, context))
        } finally {
            // Runs as soon as block returns or first suspends, not when it later completes.
            restoreThreadContext(context, oldValue)
        }
    }

    /**
     * Cache events are ignored.
     */
    override fun onEvent(event: CacheKey, value: ImageRequest) {
    }

    /**
     * Never supplies a file.
     */
    override fun getOutputFile(event: CacheKey): File? {
        return null
    }
}
