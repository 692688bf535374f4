/*
 * Wrapper that renders WelfareInfoDialogComposeKt.pageContent with a StringFormatUtils host and an
 * action callback captured at construction.
 */
package welfare.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WelfareScreenContent implements Function2 {

    public final StringFormatUtils host;
    public final Function0 onAction;

    /**
     * The trailing int is not stored. host and onAction reach pageContent in the order they were
     * received.
     */
    public WelfareScreenContent(StringFormatUtils host, Function0 onAction, int unused) {
        this.host = host;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer comp = (Composer) composer;
        ((Integer) changed).getClass();
        // changed is only checked to be a non-null Integer; pageContent always gets RecomposeScopeImplKt.updateChangedFlags(49),
        // whatever the caller passed.
        int flags = RecomposeScopeImplKt.updateChangedFlags(49);
        WelfareInfoDialogComposeKt.pageContent(this.host, this.onAction, comp, flags);
        return Unit.INSTANCE;
    }
}
