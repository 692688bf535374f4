/*
 * Turns a successful anonymous sign-in into a success result on the owning handler. The response's
 * user carries only the "anonymous" string, with every other field null, and the new-user flag is
 * copied from the result's y0 value.
 */
package app.auth.firebase;

import authresult.AuthResource;

import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.User;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;

public final class AnonymousSignInSuccessListener implements OnSuccessListener {
    public final AnonymousSignInHandler owner;

    public AnonymousSignInSuccessListener(AnonymousSignInHandler handler) {
        owner = handler;
    }

    @Override
    public final void onSuccess(Object result) {
        // The task is expected to yield an AuthResult; any other type throws ClassCastException
        // here.
        AuthResult authResult = (AuthResult) result;
        boolean isNewUser = authResult.y0().d;
        IdpResponse.Builder builder = new IdpResponse.Builder(new User("anonymous", null, null, null, null));
        builder.e = isNewUser;
        AuthResource response = AuthResource.success(builder.build());
        owner.postResult(response);
    }
}
