/*
 * Declares a drawing interface in which every point and size is a Long packing two floats. Default
 * arguments take their values from the scope's own size. Rectangles default to spanning from
 * topLeft to the far corner of that size, and circles default to defaultCenter. The filterQuality
 * overload of drawImage forwards to the abstract nine-argument overload, so implementers never
 * receive a filter quality through it.
 */
package app.draw

import app.media4.e_2
import app.media4.q_2
import app.graphics.a1_2
import app.graphics.d0_2
import app.graphics.k0_2
import app.graphics.t0_2
import app.graphics.y_2
import app.draw.a_2
import app.draw.f_2
import app.draw.h_2

interface DrawScope : e_2 {

    val size: a_2.b

    /**
     * Recomputed from size on every read, so it follows the current size rather than a snapshot.
     */
    val sizePacked: Long
        get() = size.d()

    /**
     * Default center used by drawCircle when no center is passed.
     */
    val defaultCenter: Long
        get() = com.google.firebase.perf.util.a_2.b(size.d())

    val layoutDirection: q_2

    // Sizes and offsets are two floats packed into one long: x in the high bits, y in the low bits.
    private fun offsetSize(size: Long, offset: Long): Long {
        // Each component is subtracted separately, for example a size of 100x50 and an offset of
        // 10x20 give 90x30.
        val width = Float.fromBits((size shr 32).toInt()) - Float.fromBits((offset shr 32).toInt())
        val height = Float.fromBits((size and 0xffffffffL).toInt()) - Float.fromBits((offset and 0xffffffffL).toInt())
        // The height bits are masked after widening because toLong sign-extends, and a negative
        // height would otherwise set all the width bits to ones.
        return (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    }

    fun drawPath(
        path: a1_2,
        brush: d0_2,
        alpha: Float = 1.0F,
        style: f_2 = h_2.a,
        blendMode: Int = 3
    )

    fun drawRect(
        brush: d0_2,
        topLeft: Long = 0L,
        size: Long = offsetSize(sizePacked, topLeft),
        alpha: Float = 1.0F,
        style: f_2 = h_2.a,
        blendMode: Int = 3
    )

    fun drawRoundRect(
        brush: d0_2,
        topLeft: Long = 0L,
        size: Long = offsetSize(sizePacked, topLeft),
        cornerRadius: Long,
        alpha: Float = 1.0F,
        style: f_2 = h_2.a
    )

    fun drawPath(
        path: a1_2,
        color: Long,
        style: f_2 = h_2.a
    )

    fun drawCircle(
        color: Long,
        radius: Float,
        center: Long = defaultCenter,
        style: f_2 = h_2.a
    )

    fun drawLine(
        color: Long,
        start: Long,
        end: Long,
        strokeWidth: Float,
        cap: Int = 0
    )

    fun drawArc(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Long,
        size: Long,
        style: StrokeStyle
    )

    fun drawRect(
        color: Long,
        topLeft: Long = 0L,
        size: Long = offsetSize(sizePacked, topLeft),
        alpha: Float = 1.0F,
        style: f_2 = h_2.a,
        colorFilter: k0_2? = null,
        blendMode: Int = 3
    )

    fun drawImage(
        image: t0_2,
        style: f_2 = h_2.a,
        params: y_2
    )

    fun drawLine(
        brush: d0_2,
        start: Long,
        end: Long,
        strokeWidth: Float,
        alpha: Float = 1.0F
    )

    fun drawRoundRect(
        color: Long,
        topLeft: Long = 0L,
        size: Long,
        cornerRadius: Long,
        style: f_2
    )

    fun drawImage(
        image: t0_2,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        style: f_2,
        colorFilter: k0_2?,
        blendMode: Int
    )

    fun drawImage(
        image: t0_2,
        srcOffset: Long = 0L,
        srcSize: Long,
        dstOffset: Long = 0L,
        dstSize: Long = srcSize,
        alpha: Float = 1.0F,
        style: f_2 = h_2.a,
        colorFilter: k0_2?,
        blendMode: Int = 3,
        filterQuality: Int = 1
    ) {
        // Passes everything but the filter quality on to the overload above
        drawImage(image, srcOffset, srcSize, dstOffset, dstSize, alpha, style, colorFilter, blendMode)
    }

}
