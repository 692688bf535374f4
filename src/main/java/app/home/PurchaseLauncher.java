/*
 * On invoke, reports the result for a finished download task. For a task that is not finished, it
 * shows a toast with the task's action text instead.
 */
package app.home;

import android.content.Context;

import app.download4.DownloadTask;
import app.home.viewmodel.HomeViewModel;
import app.toast.ToastHelper;

public final class PurchaseLauncher implements kotlin.jvm.functions.Function0 {
    public final DownloadTask item;
    public final HomeViewModel viewModel;
    public final Context context;

    /**
     * Constructor order is context, view model, task, which differs from the field order.
     */
    public PurchaseLauncher(Context context, HomeViewModel homeViewModel, DownloadTask downloadTask) {
        this.item = downloadTask;
        this.viewModel = homeViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        DownloadTask downloadTask = this.item;
        // isFinished is read once, so the branch reflects the task's state at invoke time.
        boolean finished = downloadTask.isFinished();
        HomeViewModel homeViewModel = this.viewModel;
        Context context = this.context;
        if (finished) {
            // getClass throws only if the view model is null. The methods called next are static.
            homeViewModel.getClass();
            HomeViewModel.reportDownloadResult(context, downloadTask);
        } else {
            homeViewModel.getClass();
            ToastHelper.showText(HomeViewModel.getTaskActionText(context, downloadTask), false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
