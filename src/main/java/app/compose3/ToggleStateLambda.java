package app.compose3;

import h40.d0_2;

import u70.o1_2;

import w40.l_2;

public final class ToggleStateLambda implements l_2 {
    public final ProductMgr action;
    public final TextInputState state;

    public ToggleStateLambda(TextInputState textInputState, ProductMgr productMgr) {
        this.state = textInputState;
        this.action = productMgr;
    }

    @Override
    public final Object invoke(Object value) {
        // Unboxing a null value throws NullPointerException. True passes the action to stateFlow.i
        // with null first, and false sets stateFlow to null.
        if (((Boolean) value).booleanValue()) {
            this.state.getClass();
            o1_2 flow = this.state.stateFlow;
            flow.getClass();
            flow.i(null, this.action);
        } else {
            this.state.stateFlow.setValue(null);
        }
        return d0_2.a;
    }
}
