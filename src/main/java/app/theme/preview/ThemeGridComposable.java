/*
 * Compose callback that re-renders the theme top bar by passing the captured modifier,
 * ThemeSkinViewModel and click handler to ThemeComposablesKt.ThemeTopBar. The incoming changed
 * value is read only as an Integer and then dropped, and the constructor's changedFlags is
 * discarded. The top bar therefore always gets updateChangedFlags(1).
 */
package app.theme.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.themes.ui.ThemeSkinViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemeGridComposable implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final ThemeSkinViewModel themes;
    public final Function0 onClick;

    public ThemeGridComposable(androidx.compose.ui.Modifier modifier, ThemeSkinViewModel themes, Function0 onClick, int changedFlags) {
        this.modifier = modifier;
        this.themes = themes;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        Composer composer = (Composer) composerArg;

        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ThemeComposablesKt.ThemeTopBar(modifier, themes, onClick, composer, changed);

        return Unit.INSTANCE;
    }
}
