/*
 * Compose content lambda that calls QualityOptions with the captured header model, the item list
 * and the select, retry and cancel callbacks, so the same arguments are replayed on each
 * invocation.
 */
package app.dialog2;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;

public final class ListContentLambda implements kotlin.jvm.functions.Function2 {

    public final kotlin.jvm.functions.Function0 onRetry;
    public final kotlin.jvm.functions.Function0 onCancel;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final Object items;
    public final PostHeaderInfo model;

    public ListContentLambda(PostHeaderInfo model, List items, kotlin.jvm.functions.Function1 onSelect, kotlin.jvm.functions.Function0 onRetry, kotlin.jvm.functions.Function0 onCancel, int mask) {
        this.model = model;
        this.items = items;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object value, Object flagsObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) flagsObj).getClass();
        // The caller's flags are discarded and only the low force bit is passed, so QualityOptions
        // recomposes instead of skipping when its arguments are unchanged.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        QualitySelectorDialogKt.QualityOptions(this.model, (List) this.items, this.onSelect, this.onRetry, this.onCancel, composer, changed);
        return Unit.INSTANCE;
    }
}
