/*
 * Builds a text message on each call from the stored position, the video flag and the owner's
 * current info change listener. The listener appears as null when none is set.
 */
package app.zenroto.ui;

import kotlin.jvm.functions.Function0;

public final class RefreshLogAction
implements Function0 {
    public final int position;
    public final boolean isVideo;
    public final PreviewLayoutController owner;

    public RefreshLogAction(int position, boolean isVideo, PreviewLayoutController owner) {
        this.position = position;
        this.isVideo = isVideo;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Object object = this.owner.getInfoChangeListener();
        return "ZenroToActivityTT:: refreshCurPage: position: " + this.position + ", isVideo: " + this.isVideo + ", infoChangeListener: " + object;
    }
}
