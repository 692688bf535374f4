/*
 * Holds the five-bit index slicing used to walk 32-way tries, plus a recursive check over a
 * descriptor's m() results.
 */
package app.media3

import i40.w_2

object VectorUtils {
    /**
     * 名称在集合中时返回 true，除非需要进一步检查；此时递归检查被重写的描述符
     */
    fun hasSpecialBuiltinOverride(callableMemberDescriptor: m50.b_2): Boolean {
        if (v50.i_2.d.contains(callableMemberDescriptor.name)) {
            if (!w_2.D(v50.i_2.c, s60.e_2.c(callableMemberDescriptor)) ||
                callableMemberDescriptor.h().isNotEmpty()
            ) {
                if (!j50.m_2.z(callableMemberDescriptor)) return false

                val value = callableMemberDescriptor.m().takeIf { it.isNotEmpty() } ?: return false
                if (!value.any { hasSpecialBuiltinOverride(it) }) return false
            }
            return true
        }
        return false
    }

    /**
     * Returns the five-bit group of i at the given bit offset; i 69 at offset 5 gives 2.
     */
    fun indexAtShift(i: Int, offset: Int): Int = (i shr offset) and 0x1f
}
