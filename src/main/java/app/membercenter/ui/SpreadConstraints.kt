/*
 * Passes fields of the scope, fields of scope.c and a field of ref through a series of calls,
 * passes "spread" along with the scope, and sets a value that depends on state.
 */
package app.membercenter.ui

import androidx.compose.runtime.MutableState

class SpreadConstraints(
    private val ref: s3.d_2,
    private val state: MutableState<Boolean>,
) : (s3.c_2) -> Unit {
    override fun invoke(scope: s3.c_2) {
        val anchor = scope.d
        val p = scope.c
        s3.c0_2.a(
            anchor,
            p.c,
            0.0f, 6,
        )
        s3.c0_2.a(scope.f, p.e, 0.0f, 6)
        s3.v_2.b(scope.e, ref.f, 16f, 4)
        com.google.firebase.storage.n_2.c(
            null,
            "spread",
            scope,
        )
        // Reads state.value on each invocation, giving 188f when it is true and 88f when it is
        // false, so the result follows the state at the moment this runs.
        scope.b(
            s3.t_2(
                m3.i_2(
                    if (state.value) 188f else 88f,
                ),
                null,
            ),
        )
    }
}
