/*
 * Two-argument callback given to the audio extractor by ExtractClickListener; when called, it
 * posts a ShowInfoAction to the main thread so the horizontal layout shows the info panel for the
 * task held here.
 */
package app.zenroto.userinfo;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.download4.DownloadTask;
import click.throttle.MainThreadRunner;
import app.zenroto.ui.ZenroToFragment;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;

public final class ConfirmedActionCallback implements Function2 {
    public final MultiInfoHorizontalLayout layout;
    public final ZenroToFragment pageHolder;
    public final DownloadTask item;

    public ConfirmedActionCallback(MultiInfoHorizontalLayout layout, DownloadTask item, ZenroToFragment pageHolder) {
        this.layout = layout;
        this.pageHolder = pageHolder;
        this.item = item;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a non-null Boolean and p1 a DownloadTask or null, or the cast or unboxing
        // throws; neither value changes what is posted.
        boolean confirmed = ((Boolean) p0).booleanValue();
        final DownloadTask item = (DownloadTask) p1;
        int i = MultiInfoHorizontalLayout.SEQUENCE;
        MainThreadRunner.INSTANCE.runOnMainThread(new ShowInfoAction(
                this.layout,
                this.item,
                this.pageHolder));
        return Unit.INSTANCE;
    }
}
