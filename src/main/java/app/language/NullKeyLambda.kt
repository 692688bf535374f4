/*
 * Returns null for any item; callers share the single companion instance.
 */
package app.language

class NullKeyLambda : Function1<Any?, Any?> {
    public override fun invoke(item: Any?) = null

    public companion object {
        public val instance: NullKeyLambda = NullKeyLambda()
    }

}
