/*
 * Defers b.k() on the held object and returns its result each time.
 */
package z50;

public final class k0_2 implements w40.a_2 {
    public final q0_2 b;

    public k0_2(q0_2 b) {
        this.b = b;
    }

    @Override
    public final Object invoke() {
        return b.k();
    }
}
