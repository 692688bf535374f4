/*
 * Two-argument composable lambda that looks up the current AppColorScheme inside its own replace
 * group and returns the scheme rather than Unit.
 */
package app.dialog;

import androidx.compose.runtime.Composer;

import app.theme.AppColorScheme;
import app.theme.ColorSchemeProvider;

import kotlin.jvm.functions.Function2;

public final class ColorSchemeContent implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // startReplaceGroup and endReplaceGroup must stay paired around the lookup. The Integer
        // argument before this is only checked for null.
        composer.startReplaceGroup(-1690262927);
        AppColorScheme colorScheme = ColorSchemeProvider.current(composer);
        composer.endReplaceGroup();
        return colorScheme;
    }
}
