/*
 * Restart lambda that redraws a caption from the captured modifier and text. Compose calls invoke
 * with the composer and an int that is ignored.
 */
package app.download2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeBlockInvoker3 implements Function2 {
    public final Modifier modifier;
    public final String text;

    public ComposeBlockInvoker3(Modifier modifier, String text, int flags) {
        this.modifier = modifier;
        this.text = text;
    }

    @Override
    public final Object invoke(Object c, Object s) {
        Composer composer = (Composer) c;
        ((Integer) s).intValue();
        // Built from the constant 1, because the constructor's flags parameter is dropped.
        int masked = RecomposeScopeImplKt.updateChangedFlags(1);
        BrowserComposablesKt.CaptionText(this.modifier, this.text, composer, masked);
        return Unit.INSTANCE;
    }
}
