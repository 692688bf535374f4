package app.feedback;

import androidx.compose.runtime.j_2;

import app.theme.AppColorScheme;
import app.theme.AppColorSchemeProvider;

import w40.p_2;

public final class ThemeStateProvider
implements p_2 {
    /**
     * Builds a fresh AppColorScheme from the composer on each call; the second argument is not
     * read.
     */
    @Override
    public final Object invoke(Object object, Object object2) {
        j_2 composer = (j_2) object;
        composer.q(677306921);
        AppColorScheme scheme = AppColorSchemeProvider.createAppColorScheme(composer);
        composer.n();
        return scheme;
    }
}
