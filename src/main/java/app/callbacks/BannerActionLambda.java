/*
 * No-argument callback whose mode decides both the behaviour and the type of target. In mode 0
 * target must be a Context: MainUiState.downloadState is set to false, then AppLauncher is started
 * with GuideType.URL_INVALID_DIALOG and a null extra. In any other mode target must be a
 * one-argument function, and it is passed the fixed tag "home_banner_festival". Both paths return
 * the unit value.
 */
package app.callbacks;

import android.content.Context;

import app.core.AppLauncher;
import app.events.GuideType;
import app.main.MainUiState;

public final class BannerActionLambda implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Object target;

    public BannerActionLambda(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                Context context = (Context) this.target;
                kotlinx.coroutines.flow.MutableStateFlow downloadState = MainUiState.downloadState;
                Boolean value = Boolean.FALSE;
                downloadState.setValue(value);
                AppLauncher.openInstagramFrom(context, GuideType.URL_INVALID_DIALOG, null);
                return kotlin.Unit.INSTANCE;
            }
            default:
                ((kotlin.jvm.functions.Function1) this.target).invoke("home_banner_festival");
                return kotlin.Unit.INSTANCE;
        }
    }
}
