/*
 * Sets three caller-supplied Compose states in one call, clearing the first and setting the second
 * and third to true.
 */
package app.compose.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThreeFlagResetAction implements Function0 {
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    /**
     * The states are stored as given, so every write below reaches any other holder of the same
     * MutableState objects.
     */
    public ThreeFlagResetAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The writes run in a fixed order on every invoke: first cleared, then second and third
        // set.
        this.firstState.setValue(Boolean.FALSE);
        this.secondState.setValue(Boolean.TRUE);
        this.thirdState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
