/*
 * Reports a successful sign-in from the anonymous-upgrade path to
 * GenericSignInHandler.handleSuccess, with the provider id and the result's s() and A0() values.
 * The new-user flag is always passed as true, whatever the result holds.
 */
package app.auth.firebase;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.internal.zzaf;
import com.google.firebase.auth.zze;

import provider.SignInProvider;

public final class ProviderCredentialSuccessListener implements OnSuccessListener {
    public final GenericSignInHandler handler;
    public final SignInProvider provider;

    public ProviderCredentialSuccessListener(GenericSignInHandler handler, SignInProvider provider) {
        this.handler = handler;
        this.provider = provider;
    }

    @Override
    public final void onSuccess(Object result) {
        AuthResult authResult = (AuthResult) result;
        String providerId = provider.getProviderId();
        zzaf firebaseUser = authResult.s();
        zze credential = authResult.A0();
        handler.handleSuccess(providerId, firebaseUser, credential, true);
    }
}
