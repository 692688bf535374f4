/*
 * Function1 that casts its argument to xi_2 and returns pi_2.a of it.
 */
package app.callbacks2;

import com.inmobi.media.pi_2;
import com.inmobi.media.xi_2;

import kotlin.jvm.functions.Function1;

public final class XiConverter implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return pi_2.a((xi_2) obj);
    }
}
