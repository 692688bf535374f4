/*
 * Root composable content for AigcCreateActivity. It wraps the create screen in
 * AppTheme.ProvideAppTheme, building the inner lambda through ComposableLambdaFactory from the
 * captured activity and title.
 */
package aigc.create;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import selnevia.instagram.video.downloader.photo.aigc.ui.create.AigcCreateActivity;

import app.ui.components.ComposableLambdaFactory;

import app.theme.AppTheme;

public final class CreatePageContent implements Function2 {
    public final AigcCreateActivity activity;
    public final String title;

    public CreatePageContent(AigcCreateActivity activity, String title) {
        this.activity = activity;
        this.title = title;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // AigcCreateActivity.$stable is read into a local that is never used.
        int i = AigcCreateActivity.$stable;
        // Compose skip check: the body runs unless the low two bits of the changed flags equal 2
        // and the composer allows skipping. In that case skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            AppTheme.ProvideAppTheme(null, ComposableLambdaFactory.create(-497630827, composer, new CreateScreenContent(this.activity, this.title)), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
