/*
 * View model holding one input value that is accepted only once. The first setValueOnce stores it
 * and runs onInitialize, and later calls are ignored until the flag is cleared.
 */
package app.auth.ui;

import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;
import androidx.lifecycle.AndroidViewModel;

public abstract class SingleValueViewModel<T> extends AndroidViewModel {
    public final AtomicBoolean consumed = new AtomicBoolean();
    public T value;

    public SingleValueViewModel(Application application) {
        super(application);
    }

    public final void setValueOnce(T value) {
        // compareAndSet lets only the first caller win, even across threads; a second value is
        // dropped, not stored.
        if (consumed.compareAndSet(false, true)) {
            this.value = value;
            onInitialize();
        }
    }

    public void onInitialize() {
    }

    @Override
    public void d() {
        // Clearing the flag lets a later setValueOnce store a new value and run onInitialize
        // again.
        consumed.set(false);
    }
}
