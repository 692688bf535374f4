package app.feedback;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

import h40.d0_2;

import w40.l_2;
import w40.p_2;

/**
 * Captures every emailInput argument so the same input can be rendered again with a later
 * composer.
 */
public final class LabeledTextContent implements p_2 {
    public final androidx.compose.ui.d_2 modifier;
    public final String title;
    public final l_2 leadingAction;
    public final l_2 trailingAction;
    public final String hint;
    public final a3.t0_2 titleStyle;
    public final a3.t0_2 textStyle;
    public final int flags;

    /**
     * Two l_2 callbacks and two text styles share a type; swapping them would still compile but
     * put them in the wrong places.
     */
    public LabeledTextContent(androidx.compose.ui.d_2 modifier, String title, l_2 leadingAction, l_2 trailingAction, String hint, a3.t0_2 titleStyle, a3.t0_2 textStyle, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.leadingAction = leadingAction;
        this.trailingAction = trailingAction;
        this.hint = hint;
        this.titleStyle = titleStyle;
        this.textStyle = textStyle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        j_2 composer = (j_2) object;
        // flags | 1 forces bit 0 on and keeps the rest, e.g. flags 6 gives 7.
        int changed = t2_2.b(this.flags | 1);
        FeedbackDialogKt.emailInput(this.modifier, this.title, this.leadingAction, this.trailingAction, this.hint, this.titleStyle, this.textStyle, composer, changed);
        return d0_2.a;
    }
}
