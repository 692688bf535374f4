/*
 * Holds the arguments of one AigcCreateScreenKt.ResolutionOptionsSheet call, namely the languages,
 * selected index, onSelect and onDismiss. invoke repeats that call with the Composer it is given.
 */
package aigc.create;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class LanguagePickerLambda implements Function2 {
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final List languages;
    public final int selectedIndex;

    public LanguagePickerLambda(List languages, int selectedIndex, Function1 onSelect, Function0 onDismiss, int mask) {
        this.languages = languages;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Composer composer0 = (Composer) composer;
        ((Number) flags).intValue();
        // The changed mask comes from updateChangedFlags(1) regardless of flags. A first argument
        // that is not a Composer makes the cast two lines above throw ClassCastException.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AigcCreateScreenKt.ResolutionOptionsSheet(this.languages, this.selectedIndex, this.onSelect, this.onDismiss, composer0, changed);
        return Unit.INSTANCE;
    }
}
