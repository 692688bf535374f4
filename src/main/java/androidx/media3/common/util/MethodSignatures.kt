/*
 * Builds text signatures of reflected methods and picks the next enabled slot in a three-slot
 * cycle; the companion functions keep no state, and newWrapper only wraps a string in a
 * TaggedLogger.
 */
package androidx.media3.common.util

import descriptor.ClassDescriptors
import app.core.TaggedLogger
import reflection.FragmentInsWebLinkBinding
import java.lang.reflect.Method

class MethodSignatures {

    fun newWrapper(s: String): TaggedLogger {
        return TaggedLogger(s)
    }
    
    companion object {
        /**
         * Returns the first of the next two slots after [current] (counting modulo 3) that [flags]
         * allows; slot 0 is always allowed, slot 1 needs bit 1 and slot 2 needs bit 2.
         */
        @JvmStatic
        fun selectSlot(current: Int, flags: Int): Int {
            var step = 1
            while (step <= 2) {
                val candidate = (current + step) % 3
                // Example: current 0, flags 2 gives candidate 1 first, rejected because flags and
                // 1 is 0, then candidate 2, accepted because flags and 2 is set, so 2 is returned.
                if (candidate == 0 || (if (candidate != 1) candidate == 2 && (flags and 2) != 0 else (flags and 1) != 0)) {
                    return candidate
                }
                step++
            }
            // For current in 0..2 this is reached only when current is 0 and both flag masks are
            // clear.
            return current
        }

        @JvmStatic
        fun toSignature(method: Method): String {
            val name = method.name
            val parameterTypes = method.parameterTypes
            val s = parameterTypes.joinToString(
                separator = "",
                prefix = "(",
                postfix = ")",
                transform = FragmentInsWebLinkBinding.INSTANCE
            )
            val returnType = method.returnType
            // The result is the name, then the parameter forms in parentheses with no separator,
            // then the return type's descriptor.
            return ((name + s) + ClassDescriptors.descriptorOf(returnType)).toString()
        }
    }
}
