/*
 * Maps a Boolean toggle onto the stateFlow of a TextInputState. True publishes the captured
 * ProductMgr into the flow, and false sets the flow's value to null.
 */
package app.compose3;

import kotlin.Unit;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function1;

public final class ToggleStateLambda implements Function1 {
    public final ProductMgr action;
    public final TextInputState state;

    public ToggleStateLambda(TextInputState textInputState, ProductMgr productMgr) {
        this.state = textInputState;
        this.action = productMgr;
    }

    @Override
    public final Object invoke(Object value) {
        if (((Boolean) value).booleanValue()) {
            // These getClass calls throw NullPointerException when state or its flow is null,
            // before setValue runs.
            this.state.getClass();
            MutableStateFlow flow = this.state.stateFlow;
            flow.getClass();
            flow.setValue(this.action);
        } else {
            this.state.stateFlow.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
