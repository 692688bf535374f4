package app.callbacks;

import android.content.Context;

import app.core.AppLauncher;
import app.events.GuideType;
import app.main.MainUiState;

public final class BannerActionLambda implements w40.a_2 {
    public final int mode;
    public final Object target;

    public BannerActionLambda(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            // Mode 0 needs a Context target. The download state is cleared before Instagram is
            // launched with URL_INVALID_DIALOG.
            case 0: {
                Context context = (Context) this.target;
                u70.o1_2 downloadState = MainUiState.downloadState;
                Boolean value = Boolean.FALSE;
                downloadState.i(null, value);
                AppLauncher.openInstagramFrom(context, GuideType.URL_INVALID_DIALOG, null);
                return h40.d0_2.a;
            }
            default:
                ((w40.l_2) this.target).invoke("home_banner_festival");
                return h40.d0_2.a;
        }
    }
}
