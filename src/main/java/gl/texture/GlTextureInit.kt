/*
 * Must run while a GL context is current and the external texture is bound, because
 * glTexParameteri changes the bound texture. The error check afterwards throws if any of the four
 * calls failed.
 */
package gl.texture

import android.opengl.GLES11Ext
import android.opengl.GLES20
import graphics.egl.GlErrorChecker

/**
 * Sets up the bound external (OES) texture: linear filtering both ways and edges clamped, as a
 * camera or decoder frame is sampled.
 */
internal class GlTextureInit : () -> Unit {
    override fun invoke() {
        val target = GLES11Ext.GL_TEXTURE_EXTERNAL_OES
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
        // External OES textures accept only clamp-to-edge wrapping and non-mipmap filters, so
        // these are the allowed choices.
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
        GlErrorChecker.checkError("glTexParameteri")
    }
}
