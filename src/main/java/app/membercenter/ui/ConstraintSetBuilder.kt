/*
 * Holds a target, refs and values, and on each invocation forwards them, together with the
 * received scope, to target.e.
 */
package app.membercenter.ui

class ConstraintSetBuilder(
    private val target: s3.y_2,
    private val refs: List<Any>,
    private val values: LinkedHashMap<Any, Any>,
) : (n2.e1_2.a_2) -> Unit {
    override fun invoke(scope: n2.e1_2.a_2) {
        target.e(scope, refs, values)
    }
}
