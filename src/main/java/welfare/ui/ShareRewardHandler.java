/*
 * Callback that receives a ShareRequest and posts a ShareRewardAction over it to
 * MainThreadRunner.runOnMainThread, together with the stored context and view model.
 */
package welfare.ui;

import android.content.Context;

import click.throttle.MainThreadRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import share.ShareRequest;

public final class ShareRewardHandler implements Function1 {
    public final Context appContext;

    public final WelfareDialogViewModel viewModel;

    public ShareRewardHandler(Context appContext, WelfareDialogViewModel callback) {
        this.appContext = appContext;
        this.viewModel = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast lets null through, and ShareRewardAction then returns without showing anything.
        ShareRequest dialog = (ShareRequest) obj;
        MainThreadRunner.INSTANCE.runOnMainThread(new ShareRewardAction(dialog, appContext, viewModel));
        return Unit.INSTANCE;
    }
}
