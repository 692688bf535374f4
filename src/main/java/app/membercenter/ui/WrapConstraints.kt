/*
 * Passes fields of the scope and of scope.c through fixed calls, then gives "wrap" to both scope.c
 * and scope.b. It holds no state, so the single WRAP_CONSTRAINTS instance can be reused.
 */
package app.membercenter.ui

class WrapConstraints : (s3.c_2) -> Unit {
    override fun invoke(scope: s3.c_2) {
        val anchor = scope.d
        val p = scope.c
        s3.c0_2.a(
            anchor,
            p.c,
            0.0f, 6,
        )
        s3.v_2.b(
            scope.e,
            p.d,
            0.0f, 6,
        )
        scope.c(s3.t_2(null, "wrap"))
        scope.b(s3.t_2(null, "wrap"))
    }

    companion object {
        val WRAP_CONSTRAINTS = WrapConstraints()
    }
}
