package app.purchase.ui;

/**
 * The constructor order (number, changed, text, flag) differs from the RetainDetails order (flag,
 * number, text). Keep the two matched.
 */
public final class TextLambdaD implements w40.p_2 {
    public final boolean flag;
    public final int number;
    public final java.lang.String text;

    public TextLambdaD(int number, int changed, java.lang.String text, boolean flag) {
        this.flag = flag;
        this.number = number;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.j_2 composer = (androidx.compose.runtime.j_2) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = androidx.compose.runtime.t2_2.b(1);
        app.purchase.ui.RetainContentKt.RetainDetails(this.flag, this.number, this.text, composer, changedFlags);
        return h40.d0_2.a;
    }
}
