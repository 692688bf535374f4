/*
 * Supplies Compose content as a Function2 of a Composer and an Integer of changed flags, with kind
 * choosing the body. Kind 0 draws a thumbnail placeholder for the task's downloader icon. Kind 1
 * and the default kind call an activity's Content with updateChangedFlags(1). Kind 2 draws a
 * FeedbackDialog's Content. Kinds 0 and 2 first ask the composer whether to run and skip to the
 * group end otherwise.
 */
package app.download.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.synerix.android.downloader.socialappsupport.AppType;

import app.compose2.ThumbnailPlaceholderKt;
import app.download4.DownloadTask;
import app.feedback.FeedbackDialog;
import app.social.links.SocialAppData;
import selnevia.instagram.video.downloader.photo.aigc.ui.result.AigcResultActivity;
import selnevia.instagram.video.downloader.photo.floating.PurchaseTransparentActivity;
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentBuilder implements Function2 {

    public final int kind;
    public final Object target;

    public ComposableContentBuilder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The middle int is never read. The activity becomes target and kind picks the body as in the
     * other constructor.
     */
    public ComposableContentBuilder(BaseCompatActivity activity, int unused, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    DownloadTask task = (DownloadTask) this.target;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // With changed = 2, (2 & 3) != 2 is false and changed & 1 is 0. With changed =
                    // 3 or 0, the first argument is true. The composer's answer decides between
                    // drawing and skipToGroupEnd.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        SocialAppData downloader = task.getDownloader();
                        // A downloader with AppType.UNKNOWN is treated like a missing one, so no
                        // icon is drawn. The ternary keeps a null downloader from being
                        // dereferenced.
                        if ((downloader == null ? null : downloader.getAppType()) == AppType.UNKNOWN) {
                            downloader = null;
                        }
                        SocialAppData knownDownloader = downloader;
                        if (knownDownloader == null) {
                            // The two branches open replace groups with different keys, so the
                            // empty branch and the placeholder branch never share a group.
                            composer.startReplaceGroup(-1161477047);
                        } else {
                            composer.startReplaceGroup(-1161477046);
                            int iconRes = knownDownloader.getIconRes();
                            ThumbnailPlaceholderKt.ThumbnailPlaceholder(iconRes, composer, 0);
                        }
                        // Closes whichever group either branch opened. Each path must reach this
                        // line.
                        composer.endReplaceGroup();
                    } else {
                        // Skipped content leaves the slots of the earlier composition in place.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    AigcResultActivity activity = (AigcResultActivity) this.target;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    int defaultIndex = AigcResultActivity.DEFAULT_INDEX;
                    int flags = 1;
                    // Flags come from RecomposeScopeImplKt.updateChangedFlags(1) whatever the incoming changed value is.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags);
                    activity.Content(composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    FeedbackDialog dialog = (FeedbackDialog) this.target;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // The dialog's Content gets flags of 0, and the incoming changed value is
                        // not passed on.
                        int flags = 0;
                        dialog.Content(composer, flags);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    PurchaseTransparentActivity activity = (PurchaseTransparentActivity) this.target;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    int defaultValue = PurchaseTransparentActivity.DEFAULT_VALUE;
                    int flags = 1;
                    // Same as kind 1: flags are RecomposeScopeImplKt.updateChangedFlags(1) regardless of changed.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags);
                    activity.Content(composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
