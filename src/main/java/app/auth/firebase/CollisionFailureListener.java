/*
 * Reacts to a failed sign-in by telling a user collision apart from every other error. Other
 * errors are posted as failure results at once. For a collision, the exception's c and d values
 * are used to look up providers through ProviderLookup. LinkingSuccessListener then turns the
 * returned list into the final failure result.
 */
package app.auth.firebase;

import authops.ProviderLookup;
import authresult.AuthResource;

import com.firebase.ui.auth.data.model.FlowParameters;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;

import provider.SignInProvider;

public final class CollisionFailureListener implements OnFailureListener {
    public final ProductMgr handler;
    public final FirebaseAuth auth;
    public final FlowParameters parameters;
    public final SignInProvider provider;

    public CollisionFailureListener(
            ProductMgr handler, FirebaseAuth auth,
            FlowParameters parameters, SignInProvider provider
    ) {
        this.handler = handler;
        this.auth = auth;
        this.parameters = parameters;
        this.provider = provider;
    }

    @Override
    public final void onFailure(Exception e) {
        // Non-collision failures never start a lookup.
        if (!(e instanceof FirebaseAuthUserCollisionException)) {
            handler.postResult(AuthResource.failure(e));
            return;
        }

        // The check above guards this cast, so it cannot throw.
        FirebaseAuthUserCollisionException authEx = (FirebaseAuthUserCollisionException) e;
        AuthCredential credential = authEx.c;
        String email = authEx.d;

        // Success passes on for linking. A failed lookup posts its error as a failure result.
        ProviderLookup
                .fetchProviders(auth, parameters, email)
                .addOnSuccessListener(new LinkingSuccessListener(handler, provider, credential, email))
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception lookupEx) {
                        handler.postResult(AuthResource.failure(lookupEx));
                    }
                });
    }
}
