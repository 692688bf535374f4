/*
 * Sends a media item's id to a callback, unless the guard flag is set and the item already has a
 * download status other than NONE.
 */
package app.batchdownload;

import app.download3.DownloadStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoadUrlAction implements Function0 {
    public final boolean loadFlag;
    public final MediaItem state;
    public final Function1 callback;

    public LoadUrlAction(boolean loadFlag, MediaItem state, Function1 callback) {
        this.loadFlag = loadFlag;
        this.state = state;
        this.callback = callback;
    }
    @Override
    public final Object invoke() {
        DownloadStatus s = this.state.downloadStatus;
        // With loadFlag true, only status NONE gets through and any other status returns early.
        // With loadFlag false, the id is always sent.
        if(loadFlag && s != DownloadStatus.NONE)return Unit.INSTANCE;
        String mediaId = state.mediaId;
        callback.invoke(mediaId);
        return Unit.INSTANCE;
    }
}
