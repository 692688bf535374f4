/*
 * Root content for the fragment's ComposeView. It wraps a ScreenRootLambda, which builds the
 * screen, inside AppTheme.ProvideAppTheme.
 */
package aigc.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;

import app.theme.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeViewContentLambda implements Function2 {
    public final AiGenerateFragment fragment;
    public final ComposeView composeView;

    public ComposeViewContentLambda(AiGenerateFragment fragment, ComposeView composeView) {
        this.fragment = fragment;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Runs the body unless the low two bits of the incoming mask equal 2 and the composer
        // allows skipping. When it skips, skipToGroupEnd keeps the composer's groups aligned.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            AppTheme.ProvideAppTheme(null, l1.g_2.c(-1151262531, composer, new ScreenRootLambda(this.fragment, this.composeView)), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
