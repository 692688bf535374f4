/*
 * Kind 0 wraps an EventUploader in an HttpLogForwarder; any other kind shows a
 * VideoExportingActivity's exit dialog and returns Unit.
 */
package analytics.realtime;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoExportingActivity;

public final class ExportTask implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object arg;

    public ExportTask(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Each invoke of this kind creates a separate forwarder instance.
            case 0:
                EventUploader eventUploader = (EventUploader) this.arg;
                return new HttpLogForwarder(eventUploader);
            default:
                VideoExportingActivity activity = (VideoExportingActivity) this.arg;
                activity.showExitDialog();
                return Unit.INSTANCE;
        }
    }
}
