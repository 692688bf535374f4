/*
 * Base for auth view models whose input is the flow parameters and whose output is an auth
 * resource. Once the parameters are set, it prepares a FirebaseAuth instance and a credentials
 * client for subclasses.
 */
package app.auth.ui;

import android.app.Application;

import com.firebase.ui.auth.data.model.FlowParameters;
import com.google.android.gms.auth.api.credentials.CredentialsClient;
import com.google.firebase.auth.FirebaseAuth;

import authresult.AuthResource;
import app.auth.util.CredentialUtils;
import firebase.FirebaseAppHolder;

public abstract class AuthViewModel<T> extends LiveResultViewModel<FlowParameters, AuthResource<T>> {
    public CredentialsClient credentialsClient;
    public FirebaseAuth firebaseAuth;

    public AuthViewModel(Application application) {
        super(application);
    }

    @Override
    public final void onInitialize() {
        // This runs from setValueOnce after value is stored, so the cast parameters are present
        // here. Both fields stay null until then.
        firebaseAuth = FirebaseAuth.getInstance(FirebaseAppHolder.getInstance(((FlowParameters) value).b));
        credentialsClient = CredentialUtils.getClient(e());
    }
}
