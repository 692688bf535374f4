/*
 * Captures a text value and its onValueChange callback, and repeats a
 * LanguageDialogsKt.SearchField call with them whenever invoke receives a Composer.
 */
package app.language;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InputFieldLambda implements Function2 {
    public final String value;
    public final Function1 onValueChange;

    public InputFieldLambda(String value, Function1 onValueChange, int mask) {
        this.value = value;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer0 = (Composer) composer;
        ((Number) flags).intValue();
        // Unlike the similar ConfirmDialog and languageItem wrappers, this one builds the changed
        // mask from the constant 49 instead of 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        LanguageDialogsKt.SearchField(value, onValueChange, composer0, changed);
        return Unit.INSTANCE;
    }
}
