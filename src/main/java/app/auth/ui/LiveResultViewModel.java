package app.auth.ui;

import android.app.Application;

import androidx.lifecycle.j0_2;

import app.auth.model.AuthResource;

public abstract class LiveResultViewModel<I, O> extends SingleValueViewModel<I> {
    public final j0_2<O> liveResult = new j0_2<>();

    public LiveResultViewModel(Application application) {
        super(application);
    }

    /**
     * The resource is cast unchecked to O, so its type must match.
     */
    public final void postResult(AuthResource resource) {
        liveResult.k((O) resource);
    }
}
