package app.dialog2;

import androidx.compose.runtime.t2_2;

import java.util.List;

import base.Unit;

/**
 * Renders the quality options for model and items, passing on the select, retry and cancel
 * callbacks; mask is not kept.
 */
public final class ListContentLambda implements functions.Function2 {

    public final functions.Function0 onRetry;
    public final functions.Function0 onCancel;
    public final functions.Function1 onSelect;
    public final Object items;
    public final PostHeaderInfo model;

    public ListContentLambda(PostHeaderInfo model, List items, functions.Function1 onSelect, functions.Function0 onRetry, functions.Function0 onCancel, int mask) {
        this.model = model;
        this.items = items;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object value, Object flagsObj) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) value;
        ((Integer) flagsObj).getClass();
        int changed = t2_2.b(1);
        // The arguments keep the order onSelect, onRetry, onCancel; swapping the two Function0
        // callbacks would still compile but wire the wrong buttons.
        QualitySelectorDialogKt.QualityOptions(this.model, (List) this.items, this.onSelect, this.onRetry, this.onCancel, composer, changed);
        return Unit.INSTANCE;
    }
}
