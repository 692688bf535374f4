/*
 * glGetError returns one pending error flag and clears it, so each check reports at most one
 * error.
 */
package graphics.egl

import android.opengl.GLES20
import android.opengl.GLU

/** Turns a pending OpenGL error into an exception. */
object GlErrorChecker {
    /** Throws when OpenGL reports an error after [operation]. */
    @JvmStatic
    fun checkError(operation: String) {
        val error = GLES20.glGetError()
        if (error != GLES20.GL_NO_ERROR) {
            // The message holds the operation, the code in hex and GLU's text, for example
            // "glTexParameteri: glError 0x…".
            throw RuntimeException("$operation: glError 0x${Integer.toHexString(error)} ${GLU.gluErrorString(error)}")
        }
    }
}
