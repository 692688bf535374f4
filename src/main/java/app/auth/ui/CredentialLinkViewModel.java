/*
 * Posts the outcome of credential linking. A failure wraps a response holding the credential in an
 * anonymous-upgrade exception. A success rebuilds the given response with one field taken from the
 * auth result.
 */
package app.auth.ui;

import android.app.Application;

import com.firebase.ui.auth.FirebaseAuthAnonymousUpgradeException;
import com.firebase.ui.auth.IdpResponse;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;

import authresult.AuthResource;

public abstract class CredentialLinkViewModel extends AuthViewModel<IdpResponse> {
    public CredentialLinkViewModel(Application application) {
        super(application);
    }

    public final void failWithUpgrade(AuthCredential credential) {
        // The builder holds only the credential, so the posted failure carries nothing else from
        // any earlier response.
        IdpResponse.Builder IdpResponseBuilder = new IdpResponse.Builder();
        IdpResponseBuilder.b = credential;
        postResult(AuthResource.forFailure(new FirebaseAuthAnonymousUpgradeException(IdpResponseBuilder.a())));
    }

    public final void linkCredential(IdpResponse response, AuthResult result) {
        // Responses that fail this check throw IllegalStateException instead of being copied.
        if (!response.f()) {
            throw new IllegalStateException("Cannot mutate an unsuccessful response.");
        }
        IdpResponse.Builder IdpResponseBuilder = new IdpResponse.Builder();
        IdpResponseBuilder.a = response.b;
        IdpResponseBuilder.c = response.d;
        IdpResponseBuilder.d = response.e;
        IdpResponseBuilder.e = response.f;
        IdpResponseBuilder.b = response.c;
        // This reassigns the builder's e field that was copied from the response earlier, so the
        // auth result's value is the one posted.
        IdpResponseBuilder.e = result.y0().d;
        postResult(AuthResource.forSuccess(IdpResponseBuilder.a()));
    }
}
