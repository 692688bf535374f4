/*
 * Semantics block for a slider state. When enabled is false it first sets x2.v_2.i_4 to Unit. In
 * every case it then sets x2.v_2.b_5 to the state value as two-decimal text, and registers an
 * AccessibilityAction under x2.k_2.h that routes requested values to SliderValueChangeHandler.
 */
package app.compose;

import app.compose.bb_2;

public final class ProgressValueUpdater implements kotlin.jvm.functions.Function1 {
    public final boolean enabled;
    public final bb_2 state;

    public ProgressValueUpdater(boolean enabled, bb_2 state) {
        this.enabled = enabled;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o) {
        androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) o;
        if (!this.enabled) {
            kotlin.reflect.KProperty<Object>[] properties = x2.z_2.a;
            receiver.set(x2.v_2.i_4, kotlin.Unit.INSTANCE);
        }
        bb_2 state = this.state;
        // Rounding to two decimals works like this: 0.456 × 100 = 45.6 rounds to 46, and 46 / 100
        // gives the text "0.46".
        String valueText = String.valueOf(kotlin.math.MathKt.roundToInt(state.d() * 100) / 100.0F);
        kotlin.reflect.KProperty<Object>[] properties = x2.z_2.a;
        androidx.compose.ui.semantics.SemanticsPropertyKey key = x2.v_2.b_5;
        kotlin.reflect.KProperty<Object> property = x2.z_2.a[0];
        receiver.set(key, valueText);
        // The handler holds the same state, so a value set through the action changes state.d()
        // but not the text already set by this call.
        SliderValueChangeHandler onSetProgress = new SliderValueChangeHandler(state);
        receiver.set(x2.k_2.h, new androidx.compose.ui.semantics.AccessibilityAction<>(null, onSetProgress));
        return kotlin.Unit.INSTANCE;
    }
}
