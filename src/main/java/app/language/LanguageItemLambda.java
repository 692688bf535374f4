/*
 * Captures a LanguageItem, its enabled flag and a click callback, and repeats
 * LanguageSelectionScreens.languageItem with them when invoke is given a Composer.
 */
package app.language;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LanguageItemLambda implements Function2 {
    public final Function0 onClick;
    public final LanguageItem state;
    public final boolean enabled;

    public LanguageItemLambda(LanguageItem state, boolean enabled, Function0 onClick, int mask) {
        this.state = state;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer0 = (Composer) composer;
        ((Number) flags).intValue();
        // The changed mask is always updateChangedFlags(1); the flags value given to invoke has no
        // effect on it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        LanguageSelectionScreens.languageItem(state, enabled, onClick, composer0, changed);
        return Unit.INSTANCE;
    }
}
