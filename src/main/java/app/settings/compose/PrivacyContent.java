/*
 * Composable lambda that lets a PrivacyActivity draw its content through renderContent, using the
 * composer it is given. The constructor's int is not stored.
 */
package app.settings.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import selnevia.instagram.video.downloader.photo.settings.PrivacyActivity;

public final class PrivacyContent implements Function2 {
    public final PrivacyActivity activity;

    public PrivacyContent(PrivacyActivity privacyActivity, int i) {
        this.activity = privacyActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The caller's flags are only checked for null. renderContent always receives RecomposeScopeImplKt.updateChangedFlags(1).
        this.activity.renderContent(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
