/*
 * Builds a log line on demand. Width and height are read from the shared IntRefs when invoke runs,
 * not when the object is built.
 */
package app.ins.parse

import kotlin.jvm.internal.Ref

class QualityLabelSupplier(
    val label: String,
    val quality: String,
    val widthRef: Ref.IntRef,
    val heightRef: Ref.IntRef,
) : Function0<Any?> {
    override fun invoke(): Any? = "$label,parseDashInfo() :quality: $quality width: ${widthRef.element} height:${heightRef.element}"
}
