/*
 * Returns true for any File; a non-File argument throws ClassCastException.
 */
package app.callbacks2

import java.io.File

class FileFilterLambda(private val mode: Int): (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        p1 as File
        return true
    }
}
