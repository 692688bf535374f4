/*
 * Adapts a key-event callback and a selector to a one-argument Kotlin function. Kind 0 passes the
 * callback, cast to View, and the argument, cast to xi_2, to Xn.a. Any other kind runs a one-time
 * first-show step on MainActivity: it checks a marker key in the common_sp preferences, writes
 * that marker, and starts the toast animation coroutine in the activity's lifecycle scope.
 */
package app.callbacks2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;

import app.core.PrefsHelper2;
import app.main.ToastAnimationJob;
import app.ui.actions.UiRepository;
import app.ui.binding.HomeActivityBinding;
import app.ui.handlers.ChangeListener;

import com.inmobi.media.Xn;
import com.inmobi.media.xi_2;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function1;

import selnevia.instagram.video.downloader.photo.main.MainActivity;

import kotlin.Unit;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Runs one of several actions selected by {@code kind}; one of them starts the first-show
 * animation once.
 */
public final class KeyEventInvoker implements Function1 {
    public final int kind;
    public final KeyEvent.Callback callback;

    public KeyEventInvoker(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object handler) {
        int localKind = this.kind;
        KeyEvent.Callback localHandler = this.callback;
        switch(localKind) {
            case 0: {
                return Xn.a((View) localHandler, (xi_2) handler);
            }
            default: {
                MainActivity mainActivity = (MainActivity) localHandler;
                Object companion = MainActivity.Companion;
                ChangeListener changeListener = UiRepository.profile;
                int value = PrefsHelper2.DEFAULT_VALUE;
                // Only whether the first_show_complete key is present matters here; the stored
                // boolean value is never read.
                SharedPreferences gmsKey = mainActivity.getSharedPreferences("common_sp", Context.MODE_PRIVATE);
                boolean isAdValid = gmsKey.contains("first_show_complete");
                // The marker is written before the animation starts, so later invocations skip
                // both steps even if the animation never finishes.
                if (!isAdValid) {
                    PrefsHelper2.putBoolean2(mainActivity, "first_show_complete", true);
                }
                if (!isAdValid) {
                    HomeActivityBinding binding = mainActivity.getBinding();
                    // toastAnimationStarted stops a second start within the same activity
                    // instance. Any earlier job is cancelled before the new launch, so at most one
                    // animation job is tracked.
                    if (!mainActivity.toastAnimationStarted) {
                        mainActivity.toastAnimationStarted = true;
                        Job job = mainActivity.toastAnimationJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                        // Launching in the activity's lifecycle scope ties the animation to the
                        // activity, so it is cancelled when the activity is destroyed.
                        mainActivity.toastAnimationJob = CoroutineLauncher.launch(
                                LifecycleOwnerKt.getLifecycleScope(mainActivity), null,
                                null, new ToastAnimationJob(
                                        binding, null), 3);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
