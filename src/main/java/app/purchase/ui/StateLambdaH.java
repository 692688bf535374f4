package app.purchase.ui;

/**
 * Re-calls AdFreeExpiredComponent with the captured content, both callbacks and the state.
 */
public final class StateLambdaH implements w40.p_2 {
    public final w40.l_2 content;
    public final w40.a_2 onFirst;
    public final w40.a_2 onSecond;
    public final app.paywall.model.SkuPackageBean state;

    public StateLambdaH(w40.l_2 content, w40.a_2 onFirst, w40.a_2 onSecond, app.paywall.model.SkuPackageBean state, int changed) {
        this.content = content;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).getClass();
        // Uses the fixed value 7. The changed value given to the constructor is not kept.
        int changedFlags = androidx.compose.runtime.t2_2.b(7);
        app.purchase.ui.AdFreeExpiredComponentKt.AdFreeExpiredComponent(this.content, this.onFirst, this.onSecond, this.state, composer, changedFlags);
        return h40.d0_2.a;
    }
}
