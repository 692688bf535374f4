/*
 * Calls b.a.b.b with c.o.f for its effect and always returns null.
 */
package z50;

public final class e0_2 implements w40.a_2 {
    public final y50.h_2 b;
    public final g0_2 c;

    public e0_2(y50.h_2 b, g0_2 c) {
        this.b = b;
        this.c = c;
    }

    @Override
    public final Object invoke() {
        b.a.b.b(c.o.f);
        return null;
    }
}
