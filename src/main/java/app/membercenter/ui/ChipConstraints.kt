/*
 * Passes fields of the scope, fields of scope.c and a field of ref through a fixed series of
 * calls, then gives 18f to both scope.c and scope.b.
 */
package app.membercenter.ui

class ChipConstraints(
    private val ref: s3.d_2,
) : (s3.c_2) -> Unit {
    override fun invoke(scope: s3.c_2) {
        val p = scope.c
        s3.c_2.a(scope, p)
        s3.c0_2.a(
            scope.f,
            p.e,
            16f, 4,
        )
        s3.c0_2.a(
            scope.d,
            ref.e,
            8f, 4,
        )
        scope.c(s3.t_2(m3.i_2(18f), null))
        scope.b(s3.t_2(m3.i_2(18f), null))
    }
}
