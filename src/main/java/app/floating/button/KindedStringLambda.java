/*
 * Compose content lambda with two render paths. Kind 0 casts the content to
 * FloatingWindowViewModel and shows FloatingWindowScreen, and any other kind casts it to String
 * and shows PaywallKt.PaywallText. The casts are unchecked, so the content's runtime type must
 * match the kind.
 */
package app.floating.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.floating2.FloatingWindowViewModel;
import app.purchase.ui.PaywallKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambda; kind 0 shows the floating window content, other kinds a String displayer.
public final class KindedStringLambda implements Function2 {

    public final int kind;
    public final Object content;

    /**
     * As in the other kinded wrappers, the first int is dropped and the second picks the branch.
     */
    public KindedStringLambda(int i, int i2, Object obj) {
        this.kind = i2;
        this.content = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                FloatingWindowViewModel viewModel = (FloatingWindowViewModel) this.content;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                FloatingWindowScreenKt.FloatingWindowScreen(viewModel, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                String text = (String) this.content;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Uses the same fixed flags as kind 0; the Integer from the runtime is read but
                // not forwarded.
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                PaywallKt.PaywallText
                        (text, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
