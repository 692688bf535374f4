/*
 * Holds enabled, onToggle and onClick for a LanguageDialogsKt.ConfirmDialog call and repeats that
 * call with the Composer passed to invoke. Apart from the order of its fields, it behaves the same
 * as CollapsibleSectionLambda.
 */
package app.language;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExpandableSectionLambda implements Function2 {
    public final Function1 onToggle;
    public final Function0 onClick;
    public final boolean enabled;

    public ExpandableSectionLambda(boolean enabled, Function1 onToggle, Function0 onClick, int mask) {
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer0 = (Composer) composer;
        ((Number) flags).intValue();
        // The changed mask is computed from the constant 1, so the incoming flags value does not
        // affect it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        LanguageDialogsKt.ConfirmDialog(enabled, onToggle, onClick, composer0, changed);
        return Unit.INSTANCE;
    }
}
