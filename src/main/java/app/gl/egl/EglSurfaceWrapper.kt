/*
 * A nullable holder with data-class equality by the native surface; toString shows that surface.
 */
package app.gl.egl

import android.opengl.EGLSurface

/**
 * 封装 Android 原生的 EGLSurface。
 */
data class EglSurfaceWrapper(val surface: EGLSurface?) {
    override fun toString(): String = "EglSurface(native=$surface)"
}
