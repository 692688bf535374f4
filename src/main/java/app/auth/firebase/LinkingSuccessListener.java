/*
 * Decides which failure to report after a sign-in collided, given the list of providers returned
 * by the lookup. Every outcome is a failure. An empty list gives a FirebaseUiException with code
 * 3, and a list containing this provider gives an anonymous-upgrade exception carrying the
 * credential. Any other list gives a user collision exception with the provider id, email and
 * credential.
 */
package app.auth.firebase;

import authresult.AuthResource;

import com.firebase.ui.auth.FirebaseAuthAnonymousUpgradeException;
import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.FirebaseUiUserCollisionException;
import com.firebase.ui.auth.IdpResponse;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthCredential;

import java.util.List;

import provider.SignInProvider;

public final class LinkingSuccessListener implements OnSuccessListener {
    public final ProductMgr handler;
    public final SignInProvider provider;
    public final AuthCredential credential;
    public final String email;

    public LinkingSuccessListener(
            ProductMgr handler,
            SignInProvider provider,
            AuthCredential credential, String email
    ) {
        this.handler = handler;
        this.provider = provider;
        this.credential = credential;
        this.email = email;
    }

    @Override
    public final void onSuccess(Object result) {
        // The task result is cast to a List without a check, and its elements are compared against
        // the provider id.
        List<String> providers = (List) result;
        if (providers.isEmpty()) {
            this.handler.postResult(
                    AuthResource.failure(
                            new FirebaseUiException(3,
                                    "Unable to complete the linkingflow - the user is using unsupported providers.")));
            return;
        }
        // For example, with providers ["a", "b"] and a provider id of "b" the upgrade exception is
        // posted, while with an id of "c" the collision exception is posted.
        if (providers.contains(this.provider.getProviderId())) {
            IdpResponse.Builder builder = new IdpResponse.Builder();
            builder.b = this.credential;
            IdpResponse response = builder.build();
            this.handler.postResult(
                    AuthResource.failure(new FirebaseAuthAnonymousUpgradeException(response)));
            return;
        }
        this.handler.postResult(
                AuthResource.failure(
                        new FirebaseUiUserCollisionException(
                                this.provider.getProviderId(), this.email, this.credential)));
    }
}
