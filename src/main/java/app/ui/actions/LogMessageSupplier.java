/*
 * Bundles several deferred actions behind one Function0, picked by kind. Some kinds return log
 * text for resuming a download task, a browser console message, a UI language change or a window
 * being shown. Others run a stored callback or mark the no-ads popup as closed by the user. Target
 * is cast to the type its kind expects, so a mismatched target throws ClassCastException on
 * invoke.
 */
package app.ui.actions;

import android.webkit.ConsoleMessage;


import app.download.EventAgent;
import app.main.WelfareViewModel;

import com.android.now.windowcontrol.model.WindowShowKey;
import com.synerix.android.downloader.downloading.data.LoadingTask;

import selnevia.instagram.video.downloader.photo.welfare.state.WelfareNoAdsState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogMessageSupplier implements Function0 {
    /**
     * Kind 1 has no case of its own and falls to the default WindowShowKey branch, as does any
     * value above 5.
     */
    public final int kind;
    public final Object target;

    public LogMessageSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LoadingTask task = (LoadingTask) this.target;
                // The task's id, loading state and progress are joined with "|" inside
                // parentheses. The task must be non-null because its getters are called directly.
                return "resume: task=(" + task.getTaskId() + "|" + task.getLoadingState() + "|" + task.getDownloadProgress() + ")";
            case 2:
                ConsoleMessage consoleMessage = (ConsoleMessage) this.target;
                // A null console message is allowed and prints as "null" instead of throwing.
                return "BrowserTT:: onConsoleMessage: " + (consoleMessage != null ? consoleMessage.message() : null);
            case 3:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 4:
                return "updateLanguage: language=" + (String) this.target;
            case 5:
                WelfareViewModel welfareViewModel = (WelfareViewModel) this.target;
                // The close click is logged before the shared userClosedNoAdsPop state is set to
                // true.
                EventAgent.logEvent("home_ad_free_task_progress_close_click", null);
                WelfareNoAdsState.Companion.getClass();
                WelfareNoAdsState.userClosedNoAdsPop.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                return "onShow ----------> WindowType:" + ((WindowShowKey) this.target);
        }
    }
}
