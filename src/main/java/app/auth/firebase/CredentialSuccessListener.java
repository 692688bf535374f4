/*
 * Turns a successful provider sign-in into a call to handler.handleSuccess. It passes the provider
 * id, the result's s() and A0() values, and the new-user flag read from the result's y0 value.
 */
package app.auth.firebase;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.internal.zzaf;
import com.google.firebase.auth.zze;

import provider.SignInProvider;

public final class CredentialSuccessListener implements OnSuccessListener {
    public final ProductMgr handler;
    public final SignInProvider provider;

    public CredentialSuccessListener(ProductMgr handler, SignInProvider provider) {
        this.handler = handler;
        this.provider = provider;
    }

    @Override
    public final void onSuccess(Object result) {
        AuthResult authResult = (AuthResult) result;
        String providerId = provider.getProviderId();
        zzaf firebaseUser = authResult.s();
        zze credential = authResult.A0();
        // Unlike ProviderCredentialSuccessListener, which always passes true, this flag comes from
        // the result.
        boolean isNewUser = authResult.y0().d;
        handler.handleSuccess(providerId, firebaseUser, credential, isNewUser);
    }
}
