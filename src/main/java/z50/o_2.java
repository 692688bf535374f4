/*
 * Returns i40.w_2.v0 of the iterable from b.o.q(), computed again on every invoke.
 */
package z50;

public final class o_2 implements w40.a_2 {
    public final z_2 b;

    public o_2(z_2 b) {
        this.b = b;
    }

    @Override
    public final Object invoke() {
        return i40.w_2.v0((Iterable) b.o.q());
    }
}
