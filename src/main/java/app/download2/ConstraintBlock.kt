/*
 * Links three pairs of fields, the scope's and its parent's, each with offset 0.0F and the value
 * 6.
 */
package app.download2

object ConstraintBlock : (s3.c_2) -> Unit {
    override fun invoke(scope: s3.c_2) {
        val parent = scope.c
        s3.c0_2.a(scope.d, parent.c, 0.0F, 6)
        s3.v_2.b(scope.e, parent.d, 0.0F, 6)
        s3.v_2.b(scope.g, parent.f, 0.0F, 6)
    }
}
