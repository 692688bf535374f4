/*
 * Starts an anonymous sign-in and reports its progress and outcome through postResult. onCreate
 * must run first, because it fills firebaseAuth from the flow parameters; the auth passed to
 * startSignIn is not used. A current user that passes the O0 check is reused through an already
 * finished task, and otherwise a new sign-in task is started. Either way, the same success and
 * failure listeners post the final result back to this handler.
 */
package app.auth.firebase;

import android.app.Application;
import android.content.Intent;

import authresult.AuthResource;

import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.data.model.FlowParameters;
import com.firebase.ui.auth.ui.HelperActivityBase;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.internal.zzaf;
import com.google.firebase.auth.internal.zzz;

public class AnonymousSignInHandler extends SignInHandlerBase<FlowParameters> {
    public FirebaseAuth firebaseAuth;

    public AnonymousSignInHandler(Application application) {
        super(application);
    }

    @Override
    public final void onCreate() {
        firebaseAuth = AuthUI.a(((FlowParameters) this.arguments).b).b;
    }

    /**
     * This handler launches no activity, so there is no result to process.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {}

    @Override
    public final void startSignIn(FirebaseAuth auth, HelperActivityBase activity, String providerId) {
        // Loading is posted before the task exists, so observers see a pending state even when the
        // task is already complete.
        postResult(AuthResource.loading());
        FirebaseAuth instance = firebaseAuth;
        FirebaseUser currentUser = instance.f;
        Task task;
        if (currentUser != null && currentUser.O0()) {
            // An anonymous user is already signed in: reuse it
            zzaf anonymousUser = (zzaf) instance.f;
            anonymousUser.k = false;
            // Wrapping the reused user in a finished task lets both branches share the listener
            // chain below.
            task = Tasks.forResult(new zzz(anonymousUser));
        } else {
            task = instance.e.zza(instance.a, instance.new c_2(), instance.k);
        }
        task.addOnSuccessListener(new AnonymousSignInSuccessListener(this))
                .addOnFailureListener(new SignInFailureListener(this));
    }
}
