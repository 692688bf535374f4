package app.feedback;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

import h40.d0_2;

import w40.l_2;
import w40.p_2;

/**
 * Captures the modifier, label, value and change callback for one feedbackTextField call.
 */
public final class LabeledFieldContent implements p_2 {
    public final androidx.compose.ui.d_2 modifier;
    public final String label;
    public final String value;
    public final l_2 onChange;

    public LabeledFieldContent(androidx.compose.ui.d_2 modifier, String label, String value, l_2 onChange, int flags) {
        this.modifier = modifier;
        this.label = label;
        this.value = value;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        j_2 composer = (j_2) object;
        // changed is always built from the constant 3073, the same on every call.
        int changed = t2_2.b(3073);
        FeedbackDialogKt.feedbackTextField(this.modifier, this.label, this.value, this.onChange, composer, changed);
        return d0_2.a;
    }
}
