package app.purchase.ui;

import androidx.lifecycle.ViewModelKt;

/**
 * One class serves two uses, and which constructor ran decides the mode. Mode 0 renders SkuBanner
 * from captured values. Mode 1 takes a Boolean pair and loads a user timeline.
 */
public final class DualModeLambdaH implements kotlin.jvm.functions.Function2 {
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    public DualModeLambdaH(androidx.compose.ui.Modifier modifier, app.paywall.model.SkuInfo item, kotlin.jvm.functions.Function1 onDismiss, int changed) {
        this.mode = 0;
        this.first = modifier;
        this.second = item;
        this.third = onDismiss;
    }

    public DualModeLambdaH(recommend.RecommendViewModel recommendViewModel, app.timeline2.InsTimeline insTimeline, String tag) {
        this.mode = 1;
        this.first = recommendViewModel;
        this.second = insTimeline;
        this.third = tag;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (this.mode) {
            case 0:
                {
                    androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.first;
                    app.paywall.model.SkuInfo item = (app.paywall.model.SkuInfo) this.second;
                    kotlin.jvm.functions.Function1 onDismiss = (kotlin.jvm.functions.Function1) this.third;
                    // In mode 0 the arguments are a composer and an Integer.
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstArg;
                    ((Integer) secondArg).getClass();
                    app.purchase.ui.SkuBannerKt.SkuBanner(modifier, item, onDismiss, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    recommend.RecommendViewModel viewModel = (recommend.RecommendViewModel) this.first;
                    app.timeline2.InsTimeline timeline = (app.timeline2.InsTimeline) this.second;
                    String tag = (String) this.third;
                    ((Boolean) firstArg).getClass();
                    // Unboxing throws NullPointerException if the second argument is null.
                    boolean value = (Boolean) secondArg;
                    // Launches LoadUserTimelineSuspendLambda with the timeline, view model, tag
                    // and this Boolean.
                    kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new recommend.LoadUserTimelineSuspendLambda(timeline, viewModel, tag, value, null));
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
