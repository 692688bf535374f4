/*
 * Function1 that returns its argument unchanged, null included.
 */
package app.restore;

import kotlin.jvm.functions.Function1;

public final class IdentityMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
