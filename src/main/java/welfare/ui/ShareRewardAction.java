/*
 * Takes a ShareRequest and sets it up as a single-item chooser share whose text is the share_text
 * string formatted with app_name. It then shows a ShareDialogFragment tagged "Welfare", whose
 * callback is a KindedDbLambda over the view model. ShareRewardHandler builds this action and runs
 * it on the main thread.
 */
package welfare.ui;

import android.content.Context;

import app.download.AppUtil;
import app.dialog.ShareDialogFragment;
import app.parse.KindedDbLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import share.ShareRequest;

public final class ShareRewardAction implements Function0 {
    public final ShareRequest shareData;

    public final Context appContext;

    public final WelfareDialogViewModel viewModel;

    public ShareRewardAction(ShareRequest shareData, Context appContext, WelfareDialogViewModel callback) {
        this.shareData = shareData;
        this.appContext = appContext;
        this.viewModel = callback;
    }

    @Override
    public final Object invoke() {
        ShareRequest value = shareData;
        Context context = appContext;
        // A null request ends here, and no dialog is shown.
        if (value == null) {
            return Unit.INSTANCE;
        } else {
            value.setChooser(true);
            value.setMultiple(false);
            // The app name is read from resources and substituted into share_text, so the message
            // follows the current locale of the stored context.
            Object[] formatArgs = new Object[]{context.getString(instagram.video.downloader.story.saver.ig.R.string.app_name)};
            String message = context.getString(instagram.video.downloader.story.saver.ig.R.string.share_text, formatArgs);
            value.setText(message);
            ShareDialogFragment dialog = new ShareDialogFragment(context, "Welfare", value, new KindedDbLambda(viewModel, 4));
            AppUtil.showDialogFragment(dialog, context);
        }

        return Unit.INSTANCE;
    }
}
