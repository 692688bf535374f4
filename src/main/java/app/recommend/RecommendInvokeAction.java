package app.recommend;

import h40.d0_2;

import recommend.RecommendUiData;

import w40.a_2;
import w40.p_2;

public final class RecommendInvokeAction implements a_2 {
    public final p_2 action;
    public final int index;
    public final RecommendUiData item;

    public RecommendInvokeAction(p_2 action, RecommendUiData recommendUiData, int index) {
        this.action = action;
        this.item = recommendUiData;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Forwards the captured item and its index to the two-argument action. The action's result
        // is discarded.
        this.action.invoke(this.item, Integer.valueOf(this.index));
        return d0_2.a;
    }
}
