/*
 * Converts a failed provider sign-in into a failure result on the handler. Auth exceptions are
 * checked in order. A user collision is rewrapped with the provider id and two values taken from
 * the exception, and a web-context-cancelled code becomes a user cancellation. Any other auth
 * error, like every non-auth exception, is posted unchanged.
 */
package app.auth.firebase;

import autherror.AuthErrorCode;
import authresult.AuthResource;

import com.firebase.ui.auth.FirebaseUiUserCollisionException;
import com.firebase.ui.auth.data.model.UserCancellationException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;

import provider.SignInProvider;

public final class AuthFailureListener implements OnFailureListener {
    public final ProductMgr handler;
    public final SignInProvider provider;

    public AuthFailureListener(ProductMgr handler, SignInProvider provider) {
        this.handler = handler;
        this.provider = provider;
    }

    @Override
    public final void onFailure(Exception e) {
        if (e instanceof FirebaseAuthException) {
            // The code is derived before the collision check, but only the cancellation branch
            // uses it.
            AuthErrorCode error =
                    AuthErrorCode.fromException((FirebaseAuthException) e);
            // Collisions are handled first, so a collision is never reported as a cancellation.
            if (e instanceof FirebaseAuthUserCollisionException) {
                FirebaseAuthUserCollisionException exception = (FirebaseAuthUserCollisionException) e;
                this.handler.postResult(
                        AuthResource.failure(
                                new FirebaseUiUserCollisionException(
                                        this.provider.getProviderId(),
                                        exception.d,
                                        exception.c)));
                return;
            }
            if (error == AuthErrorCode.ERROR_WEB_CONTEXT_CANCELED) {
                this.handler.postResult(AuthResource.failure(new UserCancellationException()));
                return;
            }
            this.handler.postResult(AuthResource.failure(e));
            return;
        }
        // Non-auth failures skip all mapping.
        this.handler.postResult(AuthResource.failure(e));
    }
}
