/*
 * A nullable holder with data-class equality by the native context; toString shows that context.
 */
package app.gl.egl

import android.opengl.EGLContext

/**
 * 封装 Android 原生的 EGLContext。
 */
data class EglContextWrapper(val context: EGLContext?) {
    override fun toString(): String = "EglContext(native=$context)"
}
