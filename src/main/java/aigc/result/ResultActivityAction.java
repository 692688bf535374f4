/*
 * Callback whose behaviour depends on kind. Kind 0 closes an AigcResultActivity, kind 1 returns a
 * log line describing a DownloadTask, and any other kind invokes a stored Function0. The target is
 * untyped and must match the kind chosen by the caller, or the cast fails.
 */
package aigc.result;


import app.download4.DownloadTask;

import selnevia.instagram.video.downloader.photo.aigc.ui.result.AigcResultActivity;
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ResultActivityAction implements Function0 {
    public final int kind;

    public ResultActivityAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final Object target;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0 -> {
                // Requires target to be an AigcResultActivity; finish is called on it through
                // BaseCompatActivity, and Unit is returned.
                Object activity = (AigcResultActivity) target;
                int marker = AigcResultActivity.companionMarker;
                ((BaseCompatActivity) activity).finish();
                return Unit.INSTANCE;
            }
            case 1 -> {
                // Returns text instead of Unit: "resume:: taskVO=" followed by whatever
                // toLogString produces for the task.
                return "resume:: taskVO=" + ((DownloadTask) target).toLogString();
            }
            default -> {
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
