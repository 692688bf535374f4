/*
 * Data-class equality follows nativeConfig; toString prints EglConfig(native=…).
 */
package app.gl.egl

import android.opengl.EGLConfig

/**
 * 封装 Android 原生的 EGLConfig。
 */
data class EglConfigWrapper(val nativeConfig: EGLConfig) {
    override fun toString(): String = "EglConfig(native=$nativeConfig)"
}
