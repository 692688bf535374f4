/*
 * Logs a how-to-download click tagged as coming from the empty downloading screen, then calls the
 * service's onClickHowToDownload with the stored context.
 */
package app.download.ui;

import android.content.Context;

import com.synerix.android.downloader.downloading.DownloadingHistoryService;

public final /* synthetic */ class HowToDownloadClickAction implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ Context context;

    public /* synthetic */ HowToDownloadClickAction(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        DownloadingHistoryService service = DownloadingHistoryService.INSTANCE;
        // The event is logged before the handler runs, so it is recorded even if that handler
        // throws.
        service.getDownloaderService().logEvent("how_to_download_click", new kotlin.Pair<>("from", "downloading_empty"));
        service.getDownloaderService().onClickHowToDownload(this.context);
        return kotlin.Unit.INSTANCE;
    }
}
