package app.dialog;

/**
 * Re-invokes showFeedbackButton with the captured click callback. The second argument must be an
 * Integer, though its value is ignored.
 */
public final class ContentComposable implements w40.p_2 {
    public final w40.a_2 onClick;
    public final int changed;

    public ContentComposable(int changed, w40.a_2 onClick) {
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).intValue();
        int flags = androidx.compose.runtime.t2_2.b(this.changed | 1);
        FeedbackDialogs.showFeedbackButton(this.onClick, composer, flags);
        return h40.d0_2.a;
    }
}
