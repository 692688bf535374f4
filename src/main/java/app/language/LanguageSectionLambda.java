package app.language;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Captures a LanguageViewModel, a click callback and a changed-flags value, and repeats
 * LanguageSelectionScreens.saveBar with them when invoke gets a Composer.
 */
public final class LanguageSectionLambda implements Function2 {
    public final LanguageViewModel state;
    public final Function0 onClick;
    public final int flags;

    public LanguageSectionLambda(LanguageViewModel state, Function0 onClick, int flags) {
        this.state = state;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer0 = (Composer) composer;
        ((Number) flags).intValue();
        // The mask is built from the field this.flags, not the parameter of the same name, with
        // bit 0 forced on. For example, a stored 6 becomes 7 and a stored 1 stays 1.
        int marker = this.flags;
        int changed = RecomposeScopeImplKt.updateChangedFlags(marker | 1);
        LanguageSelectionScreens.saveBar(state, onClick, composer0, changed);
        return Unit.INSTANCE;
    }
}
