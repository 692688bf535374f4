/*
 * Launches a user-timeline load on a RecommendViewModel's coroutine scope each time it is called
 * with two Boolean arguments. It passes along the timeline and tag captured at construction.
 */
package app.purchase.ui;

import androidx.lifecycle.ViewModelKt;

/**
 * Takes a Boolean pair and loads a user timeline. (Its other use, the restart lambda of the home's
 * purchase banner, went with that banner, which no screen shows.)
 */
public final class DualModeLambdaH implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The only constructor shown sets mode to 1. invoke's switch has only a default branch, so
     * every call takes that branch whatever mode holds.
     */
    public DualModeLambdaH(recommend.RecommendViewModel recommendViewModel, app.timeline2.InsTimeline insTimeline, String tag) {
        this.mode = 1;
        this.first = recommendViewModel;
        this.second = insTimeline;
        this.third = tag;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (this.mode) {
            default:
                {
                    recommend.RecommendViewModel viewModel = (recommend.RecommendViewModel) this.first;
                    app.timeline2.InsTimeline timeline = (app.timeline2.InsTimeline) this.second;
                    String tag = (String) this.third;
                    ((Boolean) firstArg).getClass();
                    // Only the second Boolean reaches the load. The first is cast and
                    // null-checked, then dropped. Unboxing a null second argument throws
                    // NullPointerException.
                    boolean value = (Boolean) secondArg;
                    // The coroutine runs in viewModelScope, so it is cancelled along with the view
                    // model. invoke returns Unit right away and does not wait for the load.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new recommend.LoadUserTimelineSuspendLambda(timeline, viewModel, tag, value, null));
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
