/*
 * A no-argument callback whose branch is chosen by the kind given at construction; the captured
 * object is cast to the type that branch needs. Kind 0 handles a close click on a
 * MutableState<Boolean>, and any other kind reads a SelectedItemsState.
 */
package gift.dialog;

import androidx.compose.runtime.MutableState;

import app.download.EventAgent;
import app.init2.AppDependencyProvider;
import app.lazylayout.LazyItemInfo;
import app.lazylayout.LazyPagerConfig;
import app.lazylayout.SelectedItemsState;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import selnevia.instagram.video.downloader.photo.welfare.hvla.HvlaFloatingTrialManager;

import kotlin.jvm.functions.Function0;

public final class WelfareActionLambda implements Function0 {
    public final Object captured;
    public final int kind;

    public /* synthetic */ WelfareActionLambda(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.captured;
        switch (i) {
            case 0:
                MutableState mutableState = (MutableState) obj;
                AppDependencyProvider appDependencyProvider = EventAgent.logger;
                EventAgent.logEvent("hvla_float_welfare_dialog_close_click", null);
                // The state acts as a guard: every click is logged, but the trial starts only
                // while the state is false, and setting it to true stops later clicks from
                // starting it again.
                if (!((Boolean) mutableState.getValue()).booleanValue()) {
                    HvlaFloatingTrialManager.startTrial();
                    mutableState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                // true when the last visible item is the last item overall
                LazyPagerConfig lazyPagerConfig = ((SelectedItemsState) obj).getLazyConfig();
                LazyItemInfo lazyItemInfo = (LazyItemInfo) CollectionsKt.lastOrNull(lazyPagerConfig.getItems());
                int i2 = lazyPagerConfig.getItemCount();
                // With 10 items and a last visible index of 9 this returns true; with no visible
                // items lastOrNull gives null, so the result is false.
                return Boolean.valueOf(lazyItemInfo != null && lazyItemInfo.getIndex() == i2 + (-1));
        }
    }
}
