/*
 * Binds a RecommendUiData item and its index to a two-argument action so that it can run as a
 * no-argument callback. For example, an index of 3 reaches the action as Integer 3.
 */
package app.recommend;

import kotlin.Unit;

import recommend.RecommendUiData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecommendInvokeAction implements Function0 {
    public final Function2 action;
    public final int index;
    public final RecommendUiData item;

    public RecommendInvokeAction(Function2 action, RecommendUiData recommendUiData, int index) {
        this.action = action;
        this.item = recommendUiData;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        this.action.invoke(this.item, Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
