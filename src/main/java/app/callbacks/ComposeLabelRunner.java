/*
 * Draws LoginScreensKt.SourceActions with the stored text and action, reusing the changed flags
 * given at construction.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLabelRunner implements Function2 {
    public final Function0 action;
    public final int changedFlags;
    public final String text;

    public ComposeLabelRunner(String str, Function0 action, int i) {
        this.text = str;
        this.action = action;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The lowest bit is forced on before updating: stored flags of 6 become 7, and flags that
        // already have that bit, such as 7, stay 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        LoginScreensKt.SourceActions(this.text, this.action, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
