package app.compose3;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

import h40.d0_2;

import w40.l_2;
import w40.p_2;

public final class LabeledToggleLambda implements p_2 {
    public final boolean checked;
    public final String label;
    public final l_2 onChanged;

    /**
     * Captures the row's label, checked state and change callback. invoke ignores the value of
     * changedArg and always passes t2_2.b(1) to ProblemTypeRow.
     */
    public LabeledToggleLambda(String label, boolean checked, l_2 onChanged, int flags) {
        this.label = label;
        this.checked = checked;
        this.onChanged = onChanged;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        j_2 composer = (j_2) composerArg;
        ((Integer) changedArg).getClass();
        FeedbackScreenKt.ProblemTypeRow(this.label, this.checked, this.onChanged, composer, t2_2.b(1));
        return d0_2.a;
    }
}
