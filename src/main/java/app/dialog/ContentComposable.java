/*
 * Adapts ShowFeedbackButton to a two-argument Compose lambda, so a recompose scope can call it
 * again with the click handler and changed flags captured at construction.
 */
package app.dialog;

public final class ContentComposable implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    public ContentComposable(int changed, kotlin.jvm.functions.Function0 onClick) {
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing 1 into the captured flags sets the lowest bit on top of them; the incoming
        // changed value is not used.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        FeedbackDialogsKt.ShowFeedbackButton(this.onClick, composer, flags);
        return kotlin.Unit.INSTANCE;
    }
}
