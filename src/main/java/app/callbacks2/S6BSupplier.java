package app.callbacks2;

import functions.Function0;

/**
 * Stateless supplier that calls s6_2.b() on each invoke.
 */
public final class S6BSupplier implements Function0 {
    @Override // functions.Function0
    public final Object invoke() {
        return com.inmobi.media.s6_2.b();
    }
}
