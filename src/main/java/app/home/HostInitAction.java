/*
 * Callback that reports a download result by passing the captured context and download task to the
 * static HomeViewModel.reportDownloadResult, then returns Unit.
 */
package app.home;

import android.content.Context;

import app.download4.DownloadTask;
import app.home.viewmodel.HomeViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class HostInitAction implements Function0 {
    public final HomeViewModel host;
    public final Context context;
    public final DownloadTask listener;

    public HostInitAction(Context context, HomeViewModel homeViewModel, DownloadTask downloadTask) {
        this.host = homeViewModel;
        this.context = context;
        this.listener = downloadTask;
    }

    @Override
    public final Object invoke() {
        // This is only a null check on host: a null host throws NullPointerException, and
        // otherwise the static call below runs without using it.
        this.host.getClass();
        HomeViewModel.reportDownloadResult(this.context, this.listener);
        return Unit.INSTANCE;
    }
}
