/*
 * Returns the second argument unchanged; the first must be null or a CanSave, or the cast throws.
 */
package app.restore;

import kotlin.jvm.functions.Function2;

public final class IdentityRestorer implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        CanSave ricanregistryentry = (CanSave) obj;
        return obj2;
    }
}
