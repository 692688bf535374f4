package app.download2

/**
 * Holds one scope and passes it, with each receiver, to s3.b0_2.a.
 */
class ConstraintScopeBlock(val scope: s3.y_2) : (x2.c0_2) -> Unit {
    override fun invoke(receiver: x2.c0_2) {
        s3.b0_2.a(receiver, scope)
    }
}
