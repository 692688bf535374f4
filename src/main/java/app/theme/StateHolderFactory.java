/*
 * Lambda that, given a composer, builds the app color scheme inside a replace group and returns
 * it.
 */
package app.theme;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Creates the color scheme inside its own replace group
public final class StateHolderFactory implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // startReplaceGroup and endReplaceGroup must pair up around the call, and the fixed key
        // marks this group in the composition.
        composer.startReplaceGroup(-1520508558);
        AppColorScheme rememberAppColorScheme = AppColorSchemeProvider.createAppColorScheme(composer);
        composer.endReplaceGroup();
        return rememberAppColorScheme;
    }
}
