package app.feedback;

import androidx.compose.runtime.j_2;

import app.theme.AppTheme;

import h40.d0_2;

import selnevia.instagram.video.downloader.photo.qa.QaComposables;

import w40.p_2;

public final class QAPreviewContent
implements p_2 {
    @Override
    public final Object invoke(Object object, Object object2) {
        j_2 composer = (j_2) object;
        int changed = (Integer) object2;
        // Renders the first QA content inside the app theme, or calls composer.l when the changed
        // bits fail the test.
        if (composer.C(changed & 1, (changed & 3) != 2)) {
            AppTheme.ProvideAppTheme(null, QaComposables.firstContent, composer, 48, 1);
        } else {
            composer.l();
        }
        return d0_2.a;
    }
}
