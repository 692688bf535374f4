/*
 * A singleton canvas whose operations all throw UnsupportedOperationException. A caller that
 * draws, clips, transforms or saves through it fails at once instead of silently drawing nothing.
 * It holds no state, so one shared instance serves every use.
 */
package app.draw

import w1.e_2
import app.graphics.a1_2
import app.graphics.f0_2
import app.graphics.o_2
import app.graphics.t0_2

/**
 * All nineteen overrides throw before touching their arguments, so even a null-free, well-formed
 * call fails.
 */
object UnsupportedCanvas : f0_2 {

    override fun a(start: Long, end: Long, paint: o_2) { throw UnsupportedOperationException() }
    override fun b(image: t0_2, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long, paint: o_2) { throw UnsupportedOperationException() }
    override fun c(bounds: e_2, paint: o_2) { throw UnsupportedOperationException() }
    override fun d(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float, paint: o_2) { throw UnsupportedOperationException() }
    override fun e(path: a1_2, paint: o_2) { throw UnsupportedOperationException() }
    override fun f(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) { throw UnsupportedOperationException() }
    override fun g(x: Float, y: Float) { throw UnsupportedOperationException() }
    override fun h() { throw UnsupportedOperationException() }
    override fun j(radius: Float, center: Long, paint: o_2) { throw UnsupportedOperationException() }
    override fun k(x: Float, y: Float) { throw UnsupportedOperationException() }
    override fun l(image: t0_2, paint: o_2) { throw UnsupportedOperationException() }
    override fun m(path: a1_2) { throw UnsupportedOperationException() }
    override fun n() { throw UnsupportedOperationException() }
    override fun o() { throw UnsupportedOperationException() }
    override fun p(degrees: Float) { throw UnsupportedOperationException() }
    override fun q(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float, paint: o_2) { throw UnsupportedOperationException() }
    override fun r() { throw UnsupportedOperationException() }
    /**
     * Matrix transforms throw like the rest, with no partial application.
     */
    override fun s(matrix: FloatArray) { throw UnsupportedOperationException() }
    override fun t(left: Float, top: Float, right: Float, bottom: Float, paint: o_2) { throw UnsupportedOperationException() }
}
