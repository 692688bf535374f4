package app.state4;

import app.status.DownloadStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuccessResultCallback implements Function1 {
    @Override
    public final Object invoke(Object object) {
        boolean accepted = (Boolean) object;
        DownloadStatus previous = DownloadStateStore.status;
        // The report task passes whether the backend took the report.
        DownloadStateStore.setStatus(accepted ? DownloadStatus.SUCCESS : DownloadStatus.FAIL);
        return Unit.INSTANCE;
    }
}
