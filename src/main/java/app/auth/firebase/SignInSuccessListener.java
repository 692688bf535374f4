/*
 * Passes a successful sign-in to handler.handleSuccess with the provider id, the result's s() and
 * A0() values, and the new-user flag read from y0. Its body matches CredentialSuccessListener.
 */
package app.auth.firebase;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.internal.zzaf;
import com.google.firebase.auth.zze;

import provider.SignInProvider;

public final class SignInSuccessListener implements OnSuccessListener {
    public final ProductMgr handler;
    public final SignInProvider provider;

    public SignInSuccessListener(ProductMgr handler, SignInProvider provider) {
        this.handler = handler;
        this.provider = provider;
    }

    @Override
    public final void onSuccess(Object result) {
        AuthResult authResult = (AuthResult) result;
        String providerId = provider.getProviderId();
        zzaf firebaseUser = authResult.s();
        zze credential = authResult.A0();
        boolean isNewUser = authResult.y0().d;
        handler.handleSuccess(providerId, firebaseUser, credential, isNewUser);
    }
}
