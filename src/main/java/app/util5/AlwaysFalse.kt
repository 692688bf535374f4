/*
 * Function object whose every call returns false.
 */
package app.util5

object AlwaysFalse : kotlin.jvm.functions.Function0<Boolean> {
    override fun invoke(): Boolean {
        return false
    }
}
