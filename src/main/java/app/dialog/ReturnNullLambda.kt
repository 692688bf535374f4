package app.dialog

/**
 * Ignores its argument and always returns null, for callers that need a function value.
 */
object ReturnNullLambda : (Any?) -> Any? {
    override operator fun invoke(p: Any?): Any? {
        return null
    }
}
