/*
 * Adds a live-data output to the single-input view model. Subclasses deliver each auth result
 * through postResult, and observers read it from liveResult.
 */
package app.auth.ui;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import authresult.AuthResource;

public abstract class LiveResultViewModel<I, O> extends SingleValueViewModel<I> {
    public final MutableLiveData<O> liveResult = new MutableLiveData<>();

    public LiveResultViewModel(Application application) {
        super(application);
    }

    public final void postResult(AuthResource resource) {
        // The resource is cast unchecked to O, so it only fits subclasses whose output type is an
        // AuthResource.
        liveResult.k((O) resource);
    }
}
