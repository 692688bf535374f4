/*
 * Function object whose every call returns false.
 */
package app.util5

object FalseSupplier : kotlin.jvm.functions.Function0<Boolean> {
    /**
     * 始终返回 false
     */
    override fun invoke(): Boolean {
        return false
    }
}
