/*
 * Compose callback that redraws the theme mode selector with the captured current ThemeMode and
 * selection callback. Neither the changed value passed to invoke nor the constructor's
 * changedFlags reaches the call, and ThemeModeSelector always receives updateChangedFlags(1).
 */
package app.theme.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.themes.skin.ThemeMode;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ThemeModeComposable implements Function2 {
    public final ThemeMode mode;
    public final Function1 callback;

    public ThemeModeComposable(ThemeMode mode, Function1 callback, int changedFlags) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        Composer composer = (Composer) composerArg;

        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ThemeComposablesKt.ThemeModeSelector(mode, callback, composer, changed);

        return Unit.INSTANCE;
    }
}
