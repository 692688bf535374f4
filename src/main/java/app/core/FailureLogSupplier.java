package app.core;

import com.inmobi.media.Tc;

import androidx.activity.ComponentActivity;

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity;

import app.enhance2.AigcCreditsViewModel;
import app.enhance2.WatchAdClickJob;

import app.permission.NotificationPermissionFragment;

import app.welfare.NotificationCancelListener;

/**
 * kind selects the branch; any value above 4 is treated as the VideoEnhanceActivity back action.
 */
public final class FailureLogSupplier implements w40.a_2 {
    public final int kind;
    public final Object arg;

    public FailureLogSupplier(Object t, int i) {
        this.kind = i;
        this.arg = t;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object arg = this.arg;
        switch (kind) {
            case 0:
                return "onFailure: t: " + ((Throwable) arg);
            case 1:
                Tc tc = (Tc) arg;
                return Tc.e(tc);
            case 2:
                ((w40.a_2) arg).invoke();
                return h40.d0_2.a;
            case 3:
                AigcCreditsViewModel viewModel = (AigcCreditsViewModel) arg;
                u70.o1_2 resultCode = viewModel.resultCode;

                // Only a positive resultCode launches WatchAdClickJob: 1 launches it, while 0 or
                // -1 do nothing.
                if (((Number) resultCode.getValue()).intValue() >= 0 && ((Number) resultCode.getValue()).intValue() != 0) {
                    r70.h_2.c(androidx.lifecycle.g1_2.a(viewModel), null, null, new WatchAdClickJob(viewModel, null), 3);
                }
                return h40.d0_2.a;
            case 4:
                NotificationPermissionFragment fragment = (NotificationPermissionFragment) arg;
                NotificationCancelListener listener = fragment.controller;
                // A null controller makes this branch a no-op.
                if (listener != null) {
                    listener.invoke(fragment);
                }
                return h40.d0_2.a;
            default:
                // The cast throws ClassCastException unless arg is a VideoEnhanceActivity.
                ComponentActivity videoEnhanceActivity = (VideoEnhanceActivity) arg;
                int defaultState = VideoEnhanceActivity.DEFAULT_STATE;
                videoEnhanceActivity.getOnBackPressedDispatcher().d();
                return h40.d0_2.a;
        }
    }
}
