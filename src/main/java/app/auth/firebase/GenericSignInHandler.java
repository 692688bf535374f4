/*
 * Signs in through a generic provider using an activity-driven flow. After posting loading and
 * building the provider from the id, it takes one of two paths. When the flow parameters allow an
 * anonymous upgrade, sign-in runs on a separate scratch auth instance, and its success is always
 * reported as a new user. Otherwise it runs on the given auth, with collision and cancellation
 * mapping on failure.
 */
package app.auth.firebase;

import android.app.Application;

import authops.AuthOperations;
import authresult.AuthResource;

import com.firebase.ui.auth.data.model.FlowParameters;
import com.firebase.ui.auth.ui.HelperActivityBase;
import com.google.firebase.auth.FirebaseAuth;

import provider.SignInProvider;

/*
 * Handler for generic IDP logins.
 */
public class GenericSignInHandler extends ProductMgr {
    public GenericSignInHandler(Application application) {
        super(application);
    }

    @Override
    public final void startSignIn(FirebaseAuth auth, HelperActivityBase activity, String providerId) {
        postResult(AuthResource.loading());

        FlowParameters params = activity.getFlowParams();
        SignInProvider provider = buildProvider(providerId, auth);

        // Null flow parameters always take the plain path.
        if (params != null && AuthOperations.getInstance().canUpgradeAnonymous(auth, params)) {
            activity.X();
            AuthOperations.getInstance().getScratchAuth(params)
                    .f(activity, provider)
                    .addOnSuccessListener(new ProviderCredentialSuccessListener(this, provider))
                    .addOnFailureListener(
                            new ProviderSignInFailureListener(this));
        } else {
            activity.X();
            auth.f(activity, provider)
                    .addOnSuccessListener(new CredentialSuccessListener(this, provider))
                    .addOnFailureListener(new AuthFailureListener(this, provider));
        }
    }
}
