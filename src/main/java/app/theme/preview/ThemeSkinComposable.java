/*
 * Compose callback that redraws one radio option in the theme list by calling
 * ThemeComposablesKt.ThemeRadioOption with the captured name, index, selected flag, click handler
 * and modifier.
 */
package app.theme.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemeSkinComposable implements Function2 {
    public final boolean selected;
    public final String name;
    public final Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final int index;

    public ThemeSkinComposable(String name, int index, boolean selected, Function0 onClick, androidx.compose.ui.Modifier modifier, int changedFlags) {
        this.name = name;
        this.index = index;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        Composer composer = (Composer) composerArg;

        // The changed mask comes from the fixed value 49, not from the stored index or the
        // constructor's changedFlags, so every option gets the same mask. The index is passed only
        // as an ordinary argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        ThemeComposablesKt.ThemeRadioOption(name, index, selected, onClick, modifier, composer, changed);

        return Unit.INSTANCE;
    }
}
