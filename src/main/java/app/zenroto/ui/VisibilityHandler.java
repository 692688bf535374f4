/*
 * Takes a Boolean visibility, builds a ShowPreviewAction from it and the stored host, task and
 * link, and hands it to MainThreadRunner.runOnMainThread. The binder update therefore goes through
 * the main thread runner. Returns Unit.
 */
package app.zenroto.ui;

import com.synerix.android.downloads.db.LinkInfo;

import app.download4.DownloadTask;

import click.throttle.MainThreadRunner;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class VisibilityHandler implements Function1 {
    public final PreviewLayoutController host;
    public final DownloadTask settings;
    public final LinkInfo linkInfo;

    public VisibilityHandler(PreviewLayoutController host, DownloadTask settings, LinkInfo linkInfo) {
        this.host = host;
        this.settings = settings;
        this.linkInfo = linkInfo;
    }

    @Override
    public final Object invoke(Object object) {
        boolean visible = (Boolean) object;
        MainThreadRunner.INSTANCE.runOnMainThread(new ShowPreviewAction(visible, this.host, this.settings, this.linkInfo));
        return Unit.INSTANCE;
    }
}
