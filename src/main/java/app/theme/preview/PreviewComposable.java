package app.theme.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t2_2;

import app.themes.skin.SkinUiState;

import base.Unit;

import functions.Function0;
import functions.Function2;

/**
 * Calls ThemeItemCard with the captured skin state and click callback. The flags handed on come
 * from the fixed value 1, independent of changedArg.
 */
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

        int changed = t2_2.b(1);
        ThemeComposablesKt.ThemeItemCard(state, onClick, composer, changed);

        return Unit.INSTANCE;
    }
}
