/*
 * Builds an AppColorScheme inside a Compose replace group with a fixed key and returns it; the
 * start and end group calls must stay paired around the creation.
 */
package app.feedback;

import androidx.compose.runtime.Composer;

import app.theme.AppColorScheme;
import app.theme.AppColorSchemeProvider;

import kotlin.jvm.functions.Function2;

public final class ThemeStateProvider
implements Function2 {
    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        composer.startReplaceGroup(677306921);
        AppColorScheme scheme = AppColorSchemeProvider.createAppColorScheme(composer);
        composer.endReplaceGroup();
        return scheme;
    }
}
