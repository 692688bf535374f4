/*
 * Runs the Facebook login and turns its outcome into results on this handler. onCreate builds the
 * permission list and registers the callback with the shared LoginManager, so it must come before
 * startSignIn, which sets the dialog theme and starts a read-permission login. The activity result
 * must then be passed to onActivityResult, where the callback manager dispatches it to
 * FacebookLoginCallback. onCleared removes the registration.
 */
package app.auth.firebase;

import android.app.Application;
import android.content.Intent;

import authresult.AuthResource;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.WebDialog;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.UserCancellationException;
import com.firebase.ui.auth.ui.HelperActivityBase;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 * Handler for starting the Facebook login flow.
 */
public class FacebookSignInHandler extends SignInHandlerBase<AuthUI.IdpConfig> {
    /**
     * This is an inner class so that its methods can post results on the enclosing handler.
     */
    public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {
        @Override
        public void onSuccess(LoginResult loginResult) {
            // Loading and success are posted back to back, so observers may see loading only
            // briefly.
            postResult(AuthResource.loading());

            AuthCredential credential =
                    FacebookAuthProvider.getCredential(loginResult.getAccessToken().getToken());
            IdpResponse.Builder builder = new IdpResponse.Builder();
            // Only the credential is set on the builder; no user details are copied from the login
            // result.
            builder.b = credential;
            postResult(AuthResource.success(builder.build()));
        }

        @Override
        public void onCancel() {
            // A cancelled login is reported as a failure carrying UserCancellationException, not
            // as a separate state.
            postResult(AuthResource.failure(new UserCancellationException()));
        }

        @Override
        public void onError(FacebookException e) {
            postResult(AuthResource.failure(e));
        }
    }

    /**
     * Null until onCreate runs, and startSignIn relies on it being set.
     */
    public ArrayList<String> permissions;
    public final FacebookCallback<LoginResult> callback;
    /**
     * Each handler has one manager, so the instance registered in onCreate is the one removed in
     * onCleared.
     */
    public final CallbackManager callbackManager;

    public FacebookSignInHandler(Application application) {
        super(application);
        callback = new FacebookLoginCallback();
        callbackManager = CallbackManager.Factory.create();
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        LoginManager.getInstance().unregisterCallback(callbackManager);
    }

    @Override
    public final void onCreate() {
        List<String> permissionsList = arguments.getParams().getStringArrayList("extra_facebook_permissions");
        if (permissionsList == null) {
            // A missing list falls back to an empty one, so only the two default permissions are
            // requested.
            permissionsList = Collections.emptyList();
        }

        // The list is copied into a new ArrayList because the empty fallback cannot be added to;
        // this also leaves the list in the arguments unchanged.
        permissions = new ArrayList<>(permissionsList);
        // Defaults are added only when absent, for example ["user_friends"] becomes
        // ["user_friends", "email", "public_profile"], while ["public_profile"] becomes
        // ["public_profile", "email"].
        if (!permissions.contains("email")) {
            permissions.add("email");
        }
        if (!permissions.contains("public_profile")) {
            permissions.add("public_profile");
        }

        LoginManager.getInstance().registerCallback(callbackManager, callback);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every request and result code is forwarded, and the callback manager decides which ones
        // belong to the login.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void startSignIn(FirebaseAuth auth, HelperActivityBase activity, String providerId) {
        WebDialog.setWebDialogTheme(activity.getFlowParams().e);
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
    }
}
