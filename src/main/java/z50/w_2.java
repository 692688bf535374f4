/*
 * Calls i40.o0_2.h with scope.a() and scope.d() and returns the result, using the held z_2 through
 * its q0_2 type.
 */
package z50;

public final class w_2 implements w40.a_2 {
    public final z_2 b;

    public w_2(z_2 b) {
        this.b = b;
    }

    @Override
    public final Object invoke() {
        q0_2 scope = this.b;
        return i40.o0_2.h(scope.a(), (Iterable) scope.d());
    }
}
