package app.util.check

object Preconditions2 {

    /**
     * Declared to return Unit, so unlike the Nothing variant the compiler does not treat the code
     * after a call as unreachable.
     */
    fun throwIllegalArgument(errorMessage: String) {
        throw IllegalArgumentException(errorMessage)
    }
    /** Throws `IllegalArgumentException` with the given message.  */
    fun throwIllegalArgumentAsVoid(errorMessage: String): Nothing {
        throw IllegalArgumentException(errorMessage)
    }
    fun throwIllegalState(errorMessage: String) {
        throw IllegalStateException(errorMessage)
    }
}
