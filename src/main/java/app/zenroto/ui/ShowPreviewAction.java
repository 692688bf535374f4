/*
 * When run, updates the extract state on the owner's preview binder once. If visible, it passes 0
 * and whether AudioExtractManager reports this task and link as extracted; otherwise it passes 8
 * and false. Nothing happens when the owner has no binder.
 */
package app.zenroto.ui;

import com.synerix.android.downloads.db.LinkInfo;

import app.audio.extract.AudioExtractManager;
import app.download4.DownloadTask;
import app.zenroto.userinfo.PreviewBinder;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ShowPreviewAction
implements Function0 {
    public final boolean visible;
    public final PreviewLayoutController owner;
    public final DownloadTask settings;
    public final LinkInfo linkInfo;

    public ShowPreviewAction(boolean visible, PreviewLayoutController owner, DownloadTask settings, LinkInfo linkInfo) {
        this.visible = visible;
        this.owner = owner;
        this.settings = settings;
        this.linkInfo = linkInfo;
    }

    @Override
    public final Object invoke() {
        if (this.visible) {
            PreviewBinder previewBinder = this.owner.getLayouts();
            if (previewBinder != null) {
                // The extracted check runs only in this visible branch, so a hidden update never
                // queries AudioExtractManager.
                previewBinder.setExtractState(0, AudioExtractManager.INSTANCE.isExtracted(this.settings, this.linkInfo));
            }
        } else {
            PreviewBinder previewBinder = this.owner.getLayouts();
            if (previewBinder != null) {
                previewBinder.setExtractState(8, false);
            }
        }
        return Unit.INSTANCE;
    }
}
