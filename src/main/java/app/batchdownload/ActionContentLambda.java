/*
 * Wraps the arguments of one SelectionBar call so the bar can be drawn again later. The
 * constructor captures an index, two flags, a filter state and three callbacks, and invoke hands
 * them all back to BatchDownloadScreenKt.SelectionBar together with the composer it receives.
 */
package app.batchdownload;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionContentLambda implements Function2 {
    public final int index;
    public final boolean enabled;
    public final boolean visible;
    public final MediaFilterType state;
    public final Function0 onFirst;
    public final Function0 onSecond;
    public final Function1 onChange;

    public ActionContentLambda(int index, boolean enabled, boolean visible, MediaFilterType state, Function0 onFirst, Function0 onSecond, Function1 onChange, int changed) {
        this.index = index;
        this.enabled = enabled;
        this.visible = visible;
        this.state = state;
        this.onFirst= onFirst;
        this.onSecond= onSecond;
        this.onChange= onChange;
    }
    @Override
    public final Object invoke(Object composer, Object changed) {
        // The second invoke argument is not read, and the constructor's changed value is not
        // stored. SelectionBar always receives updateChangedFlags(1).
        BatchDownloadScreenKt.SelectionBar(index, enabled, visible, state, onFirst, onSecond, onChange, (Composer) composer,RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
