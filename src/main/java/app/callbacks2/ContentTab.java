/*
 * Function0 that returns the result of the static Tc.a() on every call.
 */
package app.callbacks2;

import com.inmobi.media.Tc;

import kotlin.jvm.functions.Function0;

public final class ContentTab implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Tc.a();
    }
}
