/*
 * Function0 that returns the static s6_2.b() each time it is invoked.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function0;

public final class S6BSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return com.inmobi.media.s6_2.b();
    }
}
