/*
 * Callback whose kind picks the effect: 0 sets MainUiState.bannerState to false, 1 builds a new
 * InstallReferrerMgr, and any other kind returns a fixed log message.
 */
package app.callbacks;

import android.content.Context;

import com.android.now.appcontext.AppContextHolder;

import app.core.TaggedLogger;
import app.installreferrer.InstallReferrerMgr;
import app.main.MainUiState;
import app.unique.UniqueIdHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AiHelperInitAction implements Function0 {
    public final int kind;

    public AiHelperInitAction(int i) {
        this.kind = i;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                MainUiState.bannerState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                Context context = AppContextHolder.Companion.getContext();
                // A new manager is built on every call, while getValue on the tracker's Lazy
                // creates the logger on first use and returns that same logger afterward.
                return new InstallReferrerMgr(context, (TaggedLogger) UniqueIdHelper.INSTANCE.getTrackerLazy().getValue());
            default:
                return "init: user is non_vip or non_active_user, return...";
        }
    }
}
