/*
 * Compose callback that redraws a theme item card by calling ThemeComposablesKt.ThemeItemCard with
 * the captured SkinUiState and click handler. It ignores both the changed value it receives and
 * the constructor's changedFlags, and passes updateChangedFlags(1) in their place.
 */
package app.theme.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.themes.skin.SkinUiState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PreviewComposable implements Function2 {
    public final SkinUiState state;
    public final Function0 onClick;

    public PreviewComposable(SkinUiState state, Function0 onClick, int changedFlags) {
        this.state = state;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        Composer composer = (Composer) composerArg;

        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ThemeComposablesKt.ThemeItemCard(state, onClick, composer, changed);

        return Unit.INSTANCE;
    }
}
