/*
 * Share action for the skin preview. It sets up the supplied ShareRequest with a chooser,
 * single-item mode and share text built from the app name. It then shows a ShareDialogFragment
 * tagged SkinPreview, passing a WebActionLambda built from the previewed item with kind 3.
 */
package app.theme.preview;

import android.content.Context;

import actions.WebActionLambda;

import app.download.AppUtil;
import app.dialog.ShareDialogFragment;

import kotlin.Unit;

import share.ShareRequest;

import kotlin.jvm.functions.Function0;

public final class ShareActionLambda implements Function0 {
    public final ShareRequest shareHelper;
    public final Context context;
    public final ThemePreviewViewModel item;

    public ShareActionLambda(ShareRequest shareHelper, Context context, ThemePreviewViewModel item) {
        this.shareHelper = shareHelper;
        this.context = context;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        ShareRequest sharedHelper = this.shareHelper;
        // With no request, the click does nothing and no dialog appears.
        if (sharedHelper == null) {
            return Unit.INSTANCE;
        }

        sharedHelper.setChooser(true);
        sharedHelper.setMultiple(false);
        Object[] args = new Object[1];
        // The app name is the only format argument for share_text.
        args[0] = this.context.getString(instagram.video.downloader.story.saver.ig.R.string.app_name);
        sharedHelper.setText(this.context.getString(instagram.video.downloader.story.saver.ig.R.string.share_text, args));

        Context context = this.context;
        ShareDialogFragment shareFragment = new ShareDialogFragment(context, "SkinPreview", sharedHelper, new WebActionLambda(this.item, 3));
        AppUtil.showDialogFragment(shareFragment, context);
        return Unit.INSTANCE;
    }
}
