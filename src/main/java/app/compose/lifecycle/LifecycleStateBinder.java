/*
 * Used as a one-argument callback. Each call registers a new StateValueObserver on the stored
 * LiveData, tied to the stored LifecycleOwner, so that every later value lands in the
 * MutableState. It returns an ObserverDisposer holding that same LiveData and observer, which the
 * caller keeps so it can undo the registration.
 */
package app.compose.lifecycle;

import androidx.compose.runtime.s0_2;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;

// Starts observing with an observer that mirrors each value into the state; the result removes it again
public final class LifecycleStateBinder implements Function1 {
    public final LifecycleOwner observer;
    public final LiveData owner;
    public final MutableState state;

    public LifecycleStateBinder(MutableLiveData source, LifecycleOwner listener, MutableState mutableState) {
        this.owner = source;
        this.observer = listener;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        s0_2 scope = (s0_2) obj;
        // A fresh observer is made on each call, so each returned disposer pairs with the observer
        // registered in that call.
        StateValueObserver stateObserver = new StateValueObserver(this.state);
        LiveData lifecycleOwner = this.owner;
        LifecycleOwner listener = this.observer;
        lifecycleOwner.observe(listener, stateObserver);
        return new ObserverDisposer(lifecycleOwner, stateObserver);
    }
}
