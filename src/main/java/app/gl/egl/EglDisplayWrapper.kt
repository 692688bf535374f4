/*
 * A nullable holder with data-class equality by the native display; toString shows that display.
 */
package app.gl.egl

import android.opengl.EGLDisplay

/**
 * 封装 Android 原生的 EGLDisplay。
 */
data class EglDisplayWrapper(val display: EGLDisplay?) {
    override fun toString(): String = "EglDisplay(native=$display)"
}
