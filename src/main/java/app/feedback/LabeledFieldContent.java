/*
 * Compose restart lambda that redraws a feedback text field from the captured modifier, label,
 * value and change callback. Each call takes the composer from the first argument and ignores the
 * second. It passes the fixed value 3073 through updateChangedFlags as the changed argument, so
 * every redraw gets the same changed bits, and returns Unit.
 */
package app.feedback;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabeledFieldContent implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final String label;
    public final String value;
    public final Function1 onChange;

    public LabeledFieldContent(androidx.compose.ui.Modifier modifier, String label, String value, Function1 onChange, int flags) {
        this.modifier = modifier;
        this.label = label;
        this.value = value;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
        FeedbackDialogKt.feedbackTextField(this.modifier, this.label, this.value, this.onChange, composer, changed);
        return Unit.INSTANCE;
    }
}
