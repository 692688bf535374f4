package app.compose.lifecycle;

import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.w1_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.f0_2;
import androidx.lifecycle.j0_2;

import w40.l_2;

// Starts observing with an observer that mirrors each value into the state; the result removes it again
public final class LifecycleStateBinder implements l_2 {
    public final a0_2 observer;
    public final f0_2 owner;
    public final w1_2 state;

    public LifecycleStateBinder(j0_2 source, a0_2 listener, w1_2 mutableState) {
        this.owner = source;
        this.observer = listener;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        s0_2 scope = (s0_2) obj;
        StateValueObserver stateObserver = new StateValueObserver(this.state);
        f0_2 lifecycleOwner = this.owner;
        a0_2 listener = this.observer;
        lifecycleOwner.e(listener, stateObserver);
        return new ObserverDisposer(lifecycleOwner, stateObserver);
    }
}
