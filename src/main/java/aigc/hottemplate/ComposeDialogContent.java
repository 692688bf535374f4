/*
 * Root content of the hot-template dialog's ComposeView: it wraps a ComposeContentLambda built
 * from the sheet and the view in the app theme.
 */
package aigc.hottemplate;

import app.floating.button.ComposeContentLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;

import app.ui.components.ComposableLambdaFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.AppTheme;

public final class ComposeDialogContent implements Function2 {
    public final AigcHotTemplateBottomSheet sheet;
    public final ComposeView composeView;

    public ComposeDialogContent(AigcHotTemplateBottomSheet sheet, ComposeView composeView) {
        this.sheet = sheet;
        this.composeView = composeView;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The second argument must be a non-null Integer, because its bits are tested below.
        int it = (Integer) p2;
        // Flags whose low two bits equal 2 (binary 10) pass false, which lets the composer skip to
        // the group end; flags of 0 or 1 pass true.
        if (composer.shouldExecute((it & 3) != 2, it & 1)) {
            AppTheme.ProvideAppTheme(null, ComposableLambdaFactory.composableLambda(-1493854783, composer, new ComposeContentLambda(sheet, composeView)), composer, 48, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
