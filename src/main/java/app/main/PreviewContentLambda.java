/*
 * Compose content lambda that places MainComposables' stored main content inside the app theme,
 * skipping its group when the composer reports no change.
 */
package app.main;

import androidx.compose.runtime.Composer;

import app.theme.AppTheme;

public final class PreviewContentLambda implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // With changed & 3 equal to 2 the first argument is false, so the composer may skip this
        // body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Reuses the static MainComposables.mainContentLambda as the themed content
            // instead of building a new body.
            AppTheme.INSTANCE.ProvideAppTheme(null, (kotlin.jvm.functions.Function2) MainComposables.INSTANCE.getMainContentLambda(), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
