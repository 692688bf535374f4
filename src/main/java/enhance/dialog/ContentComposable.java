/*
 * Recomposition callback that calls SubscriptionButton again with the stored content lambda and
 * the saved changed flags.
 */
package enhance.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentComposable implements Function2 {
    public final Function1 contentLambda;
    public final int flags;

    public ContentComposable(Function1 function1, int i) {
        this.contentLambda = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // 1 is ORed into the saved flags before updateChangedFlags: a saved 0 becomes 1, and the
        // other bits pass through unchanged.
        EnhanceInterceptDialogKt.SubscriptionButton(this.contentLambda, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
