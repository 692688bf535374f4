/*
 * Creates each wrapper once, when the object initialises. As @JvmField statics, Java reads them
 * directly, and data-class equality lets any wrapper be compared with them.
 */
package app.gl.egl

import android.opengl.EGL14

/**
 * The "no display / no context / no surface" values of EGL14, wrapped; a released holder is reset to them.
 */
object EglDefaults {
    @JvmField
    val DEFAULT_DISPLAY = EglDisplayWrapper(EGL14.EGL_NO_DISPLAY)

    @JvmField
    val DEFAULT_CONTEXT = EglContextWrapper(EGL14.EGL_NO_CONTEXT)

    @JvmField
    val DEFAULT_SURFACE = EglSurfaceWrapper(EGL14.EGL_NO_SURFACE)
}
