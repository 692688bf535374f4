/*
 * Passes c.n and the held context to context.a.x.f, then returns i40.w_2.v0 of that result.
 */
package z50;

public final class p_2 implements w40.a_2 {
    public final y50.h_2 b;
    public final z_2 c;

    public p_2(y50.h_2 b, z_2 c) {
        this.b = b;
        this.c = c;
    }

    @Override
    public final Object invoke() {
        y50.h_2 context = this.b;
        return i40.w_2.v0(context.a.x.f(c.n, context));
    }
}
