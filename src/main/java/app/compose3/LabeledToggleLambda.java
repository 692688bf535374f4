package app.compose3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabeledToggleLambda implements Function2 {
    public final boolean checked;
    public final String label;
    public final Function1 onChanged;

    /**
     * Captures the row's label, checked state and change callback. invoke ignores the value of
     * changedArg and always passes RecomposeScopeImplKt.updateChangedFlags(1) to ProblemTypeRow.
     */
    public LabeledToggleLambda(String label, boolean checked, Function1 onChanged, int flags) {
        this.label = label;
        this.checked = checked;
        this.onChanged = onChanged;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        FeedbackScreenKt.ProblemTypeRow(this.label, this.checked, this.onChanged, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
