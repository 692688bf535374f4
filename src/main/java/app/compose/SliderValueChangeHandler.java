/*
 * Value-setting handler for a slider state. It clamps the requested float into state.b. If the
 * clamped value differs from state.d(), it hands it to state.d's listener or stores it through
 * state.e, then runs state.a if set. It returns whether anything changed.
 */
package app.compose;

import app.compose.bb_2;

public final class SliderValueChangeHandler implements kotlin.jvm.functions.Function1 {
    public final bb_2 state;

    public SliderValueChangeHandler(bb_2 state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        float value = (Float) o;
        bb_2 state = this.state;
        c50.g_2 range = state.b;
        // Clamping example: with a range of 0 to 1, a request of 1.4 becomes 1.0 and -0.3 becomes
        // 0.0.
        float coerced = kotlin.ranges.RangesKt.coerceIn(value, ((Number) range.getStart()).floatValue(), ((Number) range.e()).floatValue());
        boolean changed;
        // An unchanged value returns false and calls neither callback.
        if (coerced == state.d()) {
            changed = false;
        } else {
            if (coerced != state.d()) {
                kotlin.jvm.functions.Function1 onValueChange = state.d;
                // When a listener exists, state.e is skipped, so the stored value changes only if
                // the listener itself updates it.
                if (onValueChange != null) {
                    onValueChange.invoke(coerced);
                } else {
                    state.e(coerced);
                }
            }

            // Runs after the update, once per accepted change, even when the listener did not
            // store the value.
            kotlin.jvm.functions.Function0<kotlin.Unit> onValueChangeFinished = state.a;
            if (onValueChangeFinished != null) {
                onValueChangeFinished.invoke();
            }
            changed = true;
        }
        return changed;
    }
}
