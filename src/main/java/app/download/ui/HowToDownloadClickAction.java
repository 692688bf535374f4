package app.download.ui;

import android.content.Context;

import com.synerix.android.downloader.downloading.DownloadingHistoryService;

public final /* synthetic */ class HowToDownloadClickAction implements w40.a_2 {
    public final /* synthetic */ Context context;

    public /* synthetic */ HowToDownloadClickAction(Context context) {
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // The click is logged with from=downloading_empty before the screen is opened, so the
        // event is recorded even if opening throws.
        DownloadingHistoryService service = DownloadingHistoryService.INSTANCE;
        service.getDownloaderService().logEvent("how_to_download_click", new h40.m_2<>("from", "downloading_empty"));
        service.getDownloaderService().onClickHowToDownload(this.context);
        return h40.d0_2.a;
    }
}
