package app.feedback;

import androidx.compose.runtime.Composer;

import app.theme.AppTheme;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.qa.QaComposables;

import kotlin.jvm.functions.Function2;

public final class QAPreviewContent
implements Function2 {
    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int changed = (Integer) object2;
        // Renders the first QA content inside the app theme, or calls composer.skipToGroupEnd when the changed
        // bits fail the test.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            AppTheme.ProvideAppTheme(null, QaComposables.firstContent, composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
