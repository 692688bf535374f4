/*
 * Holds a fixed set of six converted names and one single converted name, built once.
 */
package app.annotations.util

import l60.b_2
import v50.d0_2

object AnnotationNames {
    val topLevelAnnotations: Set<b_2> = listOf(
        d0_2.a,
        d0_2.h,
        d0_2.i,
        d0_2.c,
        d0_2.d,
        d0_2.f
    ).map { b_2(it.b(), it.a.f()) }.toSet()

    val repeatableAnnotation: b_2 = b_2(
        d0_2.g.b(),
        d0_2.g.a.f()
    )
}
