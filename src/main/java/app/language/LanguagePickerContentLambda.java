/*
 * Holds every argument of one LanguageSelectionScreens.languageListContent call, namely the
 * modifier, view model, language list, selected item and the back, select and confirm callbacks.
 * invoke can then repeat the call with only a Composer. The ArrayList is stored as the reference
 * the constructor received, so later changes to that list are seen by later invocations.
 */
package app.language;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class LanguagePickerContentLambda implements Function2 {
    public final Function0 onBack;
    public final Function1 onSelect;
    public final LanguageViewModel state;
    public final Function0 onConfirm;
    public final ArrayList languages;
    public final LanguageItem selected;
    public final Modifier modifier;

    public LanguagePickerContentLambda(Modifier modifier, LanguageViewModel state, ArrayList languages, LanguageItem selected, Function0 onBack, Function1 onSelect, Function0 onConfirm, int mask) {
        this.modifier = modifier;
        this.state = state;
        this.languages = languages;
        this.selected = selected;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer0 = (Composer) composer;
        ((Number) flags).intValue();
        // The changed mask is always derived from the constant 1, not from the flags argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        LanguageSelectionScreens.languageListContent(modifier, state, languages, selected, onBack, onSelect, onConfirm, composer0, changed);
        return Unit.INSTANCE;
    }
}
