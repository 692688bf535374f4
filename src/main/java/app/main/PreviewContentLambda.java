package app.main;

import androidx.compose.runtime.j_2;

import app.theme.AppTheme;

public final class PreviewContentLambda implements w40.p_2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        int changed = (Integer) changedArg;
        if (composer.C(changed & 1, (changed & 3) != 2)) {
            // Reuses the static MainComposableSingletons.mainContentLambda as the themed content
            // instead of building a new body.
            AppTheme.Theme(null, MainComposableSingletons.mainContentLambda, composer, 48, 1);
        } else {
            composer.l();
        }
        return h40.d0_2.a;
    }
}
