/*
 * Observes auth resources and turns each state into UI actions. Loading shows the progress view
 * with the stored message, and any other state hides it. A success or failure is handed on only
 * once per resource. Failures that need another screen are launched from the fragment if one is
 * set, otherwise from the activity. Other failures are logged and passed to onError.
 */
package app.auth.ui;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.IntentRequiredException;
import com.firebase.ui.auth.data.model.PendingIntentRequiredException;
import com.firebase.ui.auth.ui.HelperActivityBase;

import app.auth.base.FragmentBase;
import app.auth.base.ProgressView;
import authresult.AuthResource;
import app.auth.model.AuthState;

import instagram.video.downloader.story.saver.ig.R;

public abstract class ResourceObserver<T> implements Observer {
    public final HelperActivityBase activity;
    public final FragmentBase fragment;
    public final ProgressView progressView;
    /**
     * String resource shown while loading; the two single-host constructors use the default
     * loading text.
     */
    public final int messageResId;

    public ResourceObserver(HelperActivityBase flowHolder) {
        // Activity-hosted: the activity is also the progress view, and the fragment stays null.
        this(flowHolder, null, flowHolder, R.string.fui_progress_dialog_loading);
    }

    public ResourceObserver(FragmentBase fragment) {
        // Fragment-hosted: the fragment is also the progress view, and the activity stays null.
        this(null, fragment, fragment, R.string.fui_progress_dialog_loading);
    }

    public ResourceObserver(HelperActivityBase flowHolder, FragmentBase dialogFragment, ProgressView progress, int i) {
        this.activity = flowHolder;
        this.fragment = dialogFragment;
        // At least one host is required, since failures are launched from one of them.
        if (flowHolder == null && dialogFragment == null) {
            throw new IllegalStateException("ResourceObserver must be attached to an Activity or a Fragment");
        }
        this.progressView = progress;
        this.messageResId = i;
    }

    @Override
    public final void onChanged(Object o) {
        AuthResource res = (AuthResource) o;
        AuthState state = res.state;
        ProgressView progress = this.progressView;
        // Loading returns early without marking the resource used, so a later state of the same
        // resource is still delivered.
        if (state == AuthState.LOADING) {
            progress.showProgress(this.messageResId);
            return;
        }
        progress.hideProgress();
        // A resource is delivered to the success/error callbacks only once.
        if (!res.used) {
            if (res.state == AuthState.SUCCESS) {
                // The flag is set before the callback, so a repeat delivery of this resource calls
                // nothing.
                res.used = true;
                onSuccess((T) res.value);
                return;
            }
            // A state other than SUCCESS or FAILURE hides progress but calls neither callback and
            // leaves the resource unmarked.
            if (res.state == AuthState.FAILURE) {
                res.used = true;
                Exception exception = res.exception;
                FragmentBase dialogFragment = this.fragment;
                // The fragment takes precedence: when both hosts are set, only the fragment
                // launches intents.
                if (dialogFragment == null) {
                    HelperActivityBase flowHolder = this.activity;
                    if (exception instanceof IntentRequiredException) {
                        IntentRequiredException e = (IntentRequiredException) exception;
                        // The intent and request code come from the exception, and this observer
                        // returns without calling onError.
                        flowHolder.startActivityForResult(e.c, e.d);
                        return;
                    }
                    if (exception instanceof PendingIntentRequiredException) {
                        PendingIntentRequiredException e2 = (PendingIntentRequiredException) exception;
                        PendingIntent pendingIntent = e2.c;
                        int i = e2.d;
                        try {
                            // Flags and extras are zero and null, so the sender is started with
                            // its own settings.
                            flowHolder.startIntentSenderForResult(pendingIntent.getIntentSender(), i, null, 0, 0, 0);
                            return;
                        } catch (IntentSender.SendIntentException e3) {
                            // If the pending intent cannot be sent, the exception is wrapped in a
                            // response and passed to the activity with code 0 instead of reaching
                            // onError.
                            flowHolder.W(0, IdpResponse.d(e3));
                            return;
                        }
                    }
                } else {
                    if (exception instanceof IntentRequiredException) {
                        IntentRequiredException e3 = (IntentRequiredException) exception;
                        dialogFragment.startActivityForResult(e3.c, e3.d);
                        return;
                    }
                    if (exception instanceof PendingIntentRequiredException) {
                        PendingIntentRequiredException e4 = (PendingIntentRequiredException) exception;
                        PendingIntent pendingIntent2 = e4.c;
                        int i2 = e4.d;
                        try {
                            dialogFragment.startIntentSenderForResult(pendingIntent2.getIntentSender(), i2, null, 0, 0, 0, null);
                            return;
                        } catch (IntentSender.SendIntentException e5) {
                            ((HelperActivityBase) dialogFragment.requireActivity()).W(0, IdpResponse.d(e5));
                            return;
                        }
                    }
                }
                // Reached for exceptions of neither intent type, including a null exception, which
                // is then passed to onError as null.
                Log.e("AuthUI", "A sign-in error occurred.", exception);
                onError(exception);
            }
        }
    }

    public abstract void onError(Exception exc);

    public abstract void onSuccess(T t);
}
