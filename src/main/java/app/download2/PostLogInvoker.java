/*
 * Runs one of five actions picked by kind on an untyped target. Kinds 0 and the default build log
 * lines, kind 1 reads a trigger type from an activity's intent, kind 2 closes a VIP dialog through
 * its state flow, and kind 3 runs a wrapped callback. The target is cast per case, so it must
 * match its kind.
 */
package app.download2;

import app.download3.DownloadStatus;

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.EnhanceSaveActivity;
import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import app.purchase.screens.VipViewModel;

public final class PostLogInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public PostLogInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                JSONObject data = (JSONObject) target;
                return "BrowserTT::html: reels post detail: " + data;
            }
            case 1: {
                EnhanceSaveActivity activity = (EnhanceSaveActivity) target;
                String triggerType = activity.getIntent().getStringExtra("trigger_type_key");
                // Falls back to "system" when the intent has no trigger_type_key extra.
                return triggerType == null ? "system" : triggerType;
            }
            case 2: {
                VipViewModel viewModel = (VipViewModel) target;
                kotlinx.coroutines.flow.MutableStateFlow showingDialog = viewModel.getShowingDialog();
                Boolean value = Boolean.FALSE;
                // Writing false into the flow is what hides the dialog for anything collecting
                // showingDialog.
                showingDialog.setValue(value);
                return Unit.INSTANCE;
            }
            case 3: {
                Function0 callback = (Function0) target;
                callback.invoke();
                return Unit.INSTANCE;
            }
            // Every kind above 3, and any negative kind, lands here.
            default: {
                DownloadStatus status = (DownloadStatus) target;
                return "updateDownloadStatus: running, state: " + status;
            }
        }
    }
}
