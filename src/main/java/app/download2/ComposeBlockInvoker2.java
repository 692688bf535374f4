/*
 * Restart lambda that redraws the browser panel with the title, weight, index and three callbacks
 * captured at construction. Compose calls invoke with the composer and an int that is read but not
 * used.
 */
package app.download2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeBlockInvoker2 implements Function2 {
    public final String title;
    public final float weight;
    public final int index;
    public final Function1 onChange;
    public final Function0 onAction;
    public final Function1 onDone;

    /**
     * The flags parameter is not kept, so the changed flags passed to the panel always come from
     * the constant 1 alone.
     */
    public ComposeBlockInvoker2(String title, float weight, int index, Function1 onChange,
                                Function0 onAction, Function1 onDone, int flags) {
        this.title = title;
        this.weight = weight;
        this.index = index;
        this.onChange = onChange;
        this.onAction = onAction;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object c, Object s) {
        Composer composer = (Composer) c;
        ((Integer) s).intValue();
        // Arguments are passed in constructor order, followed by the composer and the updated
        // flags.
        BrowserComposablesKt.BrowserPanel(this.title, this.weight, this.index, this.onChange,
                this.onAction, this.onDone, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
