package app.annotations.util

import e60.w_2
import kotlin.jvm.internal.Ref
import l60.b_2
import v50.c0_2

// Sets the flag when the visited class carries the marker annotation.
class AnnotationFlagVisitor(private val flags: Ref.BooleanRef) : w_2.c_2 {
    /**
     * Sets the flag on a match and returns null, so no argument visitor is supplied.
     */
    override fun a(classId: b_2, source: r50.b_2): w_2.a_2? {
        if (classId == c0_2.b) {
            flags.element = true
        }
        return null
    }

    override fun visitEnd() {}
}
