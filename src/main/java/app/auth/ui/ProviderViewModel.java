/*
 * Contract for sign-in providers that take a configuration input and publish, through liveResult,
 * an auth resource carrying an identity-provider response.
 */
package app.auth.ui;

import android.app.Application;
import android.content.Intent;

import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.ui.HelperActivityBase;
import com.google.firebase.auth.FirebaseAuth;

import authresult.AuthResource;

public abstract class ProviderViewModel<T> extends LiveResultViewModel<T, AuthResource<IdpResponse>> {
    public ProviderViewModel(Application application) {
        super(application);
    }

    /**
     * Implementations receive the request code, result code and data of an activity result.
     */
    public abstract void onActivityResult(int i, int i2, Intent intent);

    public abstract void startSignIn(FirebaseAuth firebaseAuth, HelperActivityBase flowHolder, String str);
}
