/*
 * Posts any anonymous sign-in failure unchanged as a failure result on the owning handler.
 */
package app.auth.firebase;

import authresult.AuthResource;

import com.google.android.gms.tasks.OnFailureListener;

public final class SignInFailureListener implements OnFailureListener {
    public final AnonymousSignInHandler owner;

    public SignInFailureListener(AnonymousSignInHandler handler) {
        owner = handler;
    }

    @Override
    public final void onFailure(Exception e) {
        AuthResource response = AuthResource.failure(e);
        owner.postResult(response);
    }
}
