/*
 * Function0 that either builds a message string or finishes an activity, depending on status.
 * Status 1 formats a FileSource and status 2 formats a DownloadTask. Any other value, including 0,
 * casts target to PermissionGuideActivity and finishes it.
 */
package app.compose;

import app.download4.DownloadTask;
import app.fileinput.FileSource;
import selnevia.instagram.video.downloader.photo.floating.PermissionGuideActivity;
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity;

public final class TaggedLogAction implements kotlin.jvm.functions.Function0 {
    public final int status;
    public final Object target;

    public TaggedLogAction(Object target, int status) {
        this.status = status;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int status = this.status;
        Object target = this.target;
        switch (status) {
            case 1:
                // Cases 1 and 2 only build a log message string and change no state.
                return "putFile failed, request=" + (FileSource) target;
            case 2:
                return "initListener: taskVO: " + (DownloadTask) target;
            // Any other status finishes the target activity.
            default:
                {
                    // A target that is not a PermissionGuideActivity throws ClassCastException
                    // before finish runs.
                    BaseCompatActivity activity = (PermissionGuideActivity) target;
                    activity.finish();
                    // The result type differs by status: a String for 1 and 2, Unit here.
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
