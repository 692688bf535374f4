/*
 * Deferred log message for play-control visibility on a horizontal multi-info layout; its text is
 * produced only when invoked.
 */
package app.zenroto.userinfo;

import kotlin.jvm.functions.Function0;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;

public final class PlayControlVisibilityMessage implements Function0 {
    public final boolean isShow;
    public final boolean isInPause;
    public final MultiInfoHorizontalLayout layout;

    public PlayControlVisibilityMessage(MultiInfoHorizontalLayout multiInfoHorizontalLayout, boolean isShow, boolean isInPause) {
        this.layout = multiInfoHorizontalLayout;
        this.isShow = isShow;
        this.isInPause = isInPause;
    }

    @Override
    public final Object invoke() {
        int i = MultiInfoHorizontalLayout.SEQUENCE;
        // All three values come from the constructor, so the message reports the state at
        // creation; the hash code separates layout instances, and no fold state is included.
        return "setPlayControlVisibility: " + this.layout.hashCode() + ", isShow: " + this.isShow + ", isInPause: " + this.isInPause;
    }
}
