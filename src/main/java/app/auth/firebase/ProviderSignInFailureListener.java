/*
 * Posts any failure of the anonymous-upgrade sign-in unchanged to GenericSignInHandler, with no
 * collision or cancellation mapping.
 */
package app.auth.firebase;

import authresult.AuthResource;

import com.google.android.gms.tasks.OnFailureListener;

public final class ProviderSignInFailureListener implements OnFailureListener {
    public final GenericSignInHandler handler;

    public ProviderSignInFailureListener(GenericSignInHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onFailure(Exception e) {
        AuthResource response = AuthResource.failure(e);
        handler.postResult(response);
    }
}
