/*
 * Deferred log message for a play-control visibility change on a multi-info layout; its string is
 * built only when invoked.
 */
package app.zenroto.userinfo;

import kotlin.jvm.functions.Function0;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;

public final class FoldPlayControlVisibilityMessage implements Function0 {
    public final boolean isShow;
    public final boolean isInPause;
    public final MultiInfoLayout layout;

    public FoldPlayControlVisibilityMessage(MultiInfoLayout multiInfoLayout, boolean isShow, boolean isInPause) {
        this.layout = multiInfoLayout;
        this.isShow = isShow;
        this.isInPause = isInPause;
    }

    @Override
    public final Object invoke() {
        int i = MultiInfoLayout.SEQUENCE;
        // isShow and isInPause are captured at construction, but isFold is read from the layout at
        // invoke time; the hash code tells layout instances apart.
        return "setPlayControlVisibility: " + this.layout.hashCode() + ", isFold: " + this.layout.isFold + ", isShow: " + this.isShow + ", isInPause: " + this.isInPause;
    }
}
