/*
 * No-argument action that shows the info panel of a horizontal multi-info layout for one task;
 * ConfirmedActionCallback posts it to the main thread when that callback is called.
 */
package app.zenroto.userinfo;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.download4.DownloadTask;
import app.zenroto.ui.ZenroToFragment;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;

public final class ShowInfoAction implements Function0 {
    public final MultiInfoHorizontalLayout layout;
    public final DownloadTask item;
    public final ZenroToFragment pageHolder;

    public ShowInfoAction(MultiInfoHorizontalLayout multiInfoHorizontalLayout, DownloadTask item, ZenroToFragment zenroToFragment) {
        this.layout = multiInfoHorizontalLayout;
        this.pageHolder = zenroToFragment;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        int i = MultiInfoHorizontalLayout.SEQUENCE;
        // Always passes true as the third argument to showInfo and returns Unit, so callers get no
        // result to check.
        this.layout.showInfo(this.pageHolder, this.item, true);
        return Unit.INSTANCE;
    }
}
