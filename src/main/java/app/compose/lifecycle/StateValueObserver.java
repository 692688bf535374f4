/*
 * Bridges LiveData to Compose state: on every change notification the held MutableState's value is
 * set to the new object as given.
 */
package app.compose.lifecycle;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Observer;

// Writes every observed value into the state
public final class StateValueObserver implements Observer {
    public final MutableState state;

    public StateValueObserver(MutableState mutableState) {
        this.state = mutableState;
    }

    @Override
    public final void onChanged(Object obj) {
        this.state.setValue(obj);
    }
}
