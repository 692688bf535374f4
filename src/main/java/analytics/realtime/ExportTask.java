package analytics.realtime;

import h40.d0_2;

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoExportingActivity;

public final class ExportTask implements w40.a_2 {
    public final int kind;
    public final Object arg;

    public ExportTask(Object obj, int i) {
        this.kind = i;
        this.arg = obj;
    }

    @Override // w40.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                EventUploader eventUploader = (EventUploader) this.arg;
                // Each call builds a new forwarder wrapping the uploader.
                return new HttpLogForwarder(eventUploader);
            default:
                VideoExportingActivity activity = (VideoExportingActivity) this.arg;
                int flags = VideoExportingActivity.defaultFlags;
                // This only shows the dialog; the activity is not finished here.
                activity.showExitDialog();
                return d0_2.a;
        }
    }
}
