/*
 * Function that ignores its argument and always returns null, with one shared instance.
 */
package app.download.ui3

internal class NullLambda : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return null
    }

    companion object {
        val INSTANCE = NullLambda()
    }
}
