/*
 * Launches EmailActivity for a result with request code 106 and maps what comes back. A result
 * intent without a response becomes a user-cancellation failure, and a response becomes a success.
 * Results with code 5, or with another request code, post nothing. Unlike the other handlers, it
 * posts no loading state before starting.
 */
package app.auth.firebase;

import android.app.Application;
import android.content.Intent;

import authresult.AuthResource;

import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.firebase.ui.auth.data.model.UserCancellationException;
import com.firebase.ui.auth.ui.HelperActivityBase;
import com.firebase.ui.auth.ui.email.EmailActivity;
import com.google.firebase.auth.FirebaseAuth;

/*
 * Handler for starting the {@link EmailActivity} and handling its result.
 */
public class EmailSignInHandler extends SignInHandlerBase<Void> {
    public EmailSignInHandler(Application application) {
        super(application);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 5 is filtered out before the request code is checked.
        if (resultCode != 5) {
            // 106 is the request code EmailActivity is started with below
            if (requestCode == 106) {
                IdpResponse response = IdpResponse.fromResultIntent(data);
                if (response == null) {
                    postResult(AuthResource.failure(new UserCancellationException()));
                    return;
                }
                // The activity's response is passed on as it is, with no further sign-in step.
                postResult(AuthResource.success(response));
            }
        }
    }

    @Override
    public final void startSignIn(FirebaseAuth auth, HelperActivityBase activity, String providerId) {
        FlowParameters parameters = activity.getFlowParams();
        Intent intent = HelperActivityBase.createBaseIntent(activity, EmailActivity.class, parameters);
        // The result arrives at the activity, not at this handler, so it reaches onActivityResult
        // only if it is passed along.
        activity.startActivityForResult(intent, 106);
    }
}
