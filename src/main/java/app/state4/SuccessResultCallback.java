package app.state4;

import app.status.DownloadStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuccessResultCallback implements Function1 {
    @Override
    public final Object invoke(Object object) {
        ((Boolean) object).getClass();
        DownloadStatus previous = DownloadStateStore.status;
        DownloadStateStore.setStatus(DownloadStatus.SUCCESS);
        return Unit.INSTANCE;
    }
}
