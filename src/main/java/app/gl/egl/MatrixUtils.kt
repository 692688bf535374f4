/*
 * Returns a fresh copy, so edits to the result never touch the input.
 */
package app.gl.egl

fun copyMatrix(matrix: FloatArray): FloatArray {
    return matrix.copyOf()
}
