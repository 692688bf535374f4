/*
 * Tears down an EGL display and context through EGL14, then resets the fields to EglDefaults
 * values; finalize runs the same teardown. Both lateinit fields must be assigned before releaseEgl
 * runs, because reading an unset lateinit field throws.
 */
package graphics.egl

import android.opengl.EGL14
import app.gl.egl.EglConfigWrapper
import app.gl.egl.EglContextWrapper
import app.gl.egl.EglDefaults
import app.gl.egl.EglDisplayWrapper

class EglContextReleaser {

    lateinit var eglContext: EglDisplayWrapper
    lateinit var eglConfig: EglContextWrapper
    var eglSurface: EglConfigWrapper? = null

    /**
     * 释放 EGL 相关资源
     */
    fun releaseEgl() {
        // 检查是否有有效的 eglContext
        if (eglContext !== EglDefaults.DEFAULT_DISPLAY) {
            // 释放 EGL 上下文之前确保当前上下文为 EGL 默认值
            EGL14.eglMakeCurrent(
                eglContext.display,
                EglDefaults.DEFAULT_SURFACE.surface,
                EglDefaults.DEFAULT_SURFACE.surface,
                EglDefaults.DEFAULT_CONTEXT.context
            )

            // 销毁 EGL 上下文
            EGL14.eglDestroyContext(eglContext.display, eglConfig.context)

            // 释放当前线程的 EGL 上下文
            EGL14.eglReleaseThread()

            // 终止 EGL
            EGL14.eglTerminate(eglContext.display)
        }

        // 将成员变量重置为默认值
        eglContext = EglDefaults.DEFAULT_DISPLAY
        // After this reset, a second call fails the identity check against DEFAULT_DISPLAY and
        // makes no EGL calls.
        eglConfig = EglDefaults.DEFAULT_CONTEXT
        eglSurface = null
    }

    /**
     * 在垃圾回收时调用 releaseEgl
     */
    protected fun finalize() {
        // If releaseEgl already ran, the fields hold the defaults and this pass only resets them
        // again.
        releaseEgl()
    }
}
