/*
 * No-argument action whose behaviour depends on the int given at construction: 0 passes
 * ShareTarget.MORE to the callback, and any other value passes null.
 */
package app.enhance2;

import app.share.ShareTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MoreMenuAction implements Function0 {
    public final int onPrimary;
    public final Function1 onSecondary;

    public MoreMenuAction(Function1 function1, int a) {
        this.onPrimary = a;
        this.onSecondary = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.onPrimary) {
            case 0:
                this.onSecondary.invoke(ShareTarget.MORE);
                return Unit.INSTANCE;
            default:
                Function1 function1 = this.onSecondary;
                // Selector 0 needs a non-null callback. Only this branch checks for null and skips
                // the call when the callback is missing.
                if (function1 != null) {
                    function1.invoke(null);
                }
                return Unit.INSTANCE;
        }
    }
}
