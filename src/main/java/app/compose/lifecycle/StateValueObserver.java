package app.compose.lifecycle;

import androidx.compose.runtime.w1_2;
import androidx.lifecycle.k0_2;

// Writes every observed value into the state
public final class StateValueObserver implements k0_2 {
    public final w1_2 state;

    public StateValueObserver(w1_2 mutableState) {
        this.state = mutableState;
    }

    @Override
    public final void a(Object obj) {
        this.state.setValue(obj);
    }
}
