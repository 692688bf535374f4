/*
 * Allocates one OpenGL texture name at construction, then binds and unbinds it on the external OES
 * target of texture unit 0. A GL error check runs after each step. Construction needs a current GL
 * context on the calling thread.
 */
package gl.texture

import android.opengl.GLES11Ext
import android.opengl.GLES20
import graphics.egl.GlErrorChecker

internal class GlTexture {

  @JvmField val textureId: Int

  init {
    val tempArray = IntArray(1)
    GLES20.glGenTextures(1, tempArray, 0)
    GlErrorChecker.checkError("glGenTextures")
    // glGenTextures writes the new name into the one-element array.
    textureId = tempArray[0]

    GlTextureInit().apply {
      bindTexture()
      invoke()
      unbindTexture()
    }
  }

  fun bindTexture() {
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
    GlErrorChecker.checkError("bind")
  }

  fun unbindTexture() {
    GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    GlErrorChecker.checkError("unbind")
  }
}
