package app.ui.dialogs;


import app.download.EventAgent;

import app.init2.AppDependencyProvider;

import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsHistoryActivity;
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity;

import aigc.hottemplate.AigcHotTemplateBottomSheet;

import app.purchase.ui.AdFreeExpiredViewModel;

import app.social.links.SocialAppRegistry;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs one of several callbacks, selected by kind.
public final class DialogActionRouter implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public DialogActionRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        // target must match the kind: 0 a ParseStatusData, 4 an
        // AigcHotTemplateBottomSheet, 5 an AdFreeExpiredViewModel, any other a
        // CreditsHistoryActivity. A mismatch throws ClassCastException.
        switch (i) {
            case 0:
                return SocialAppRegistry.INSTANCE.findAppByUrl(((ParseStatusData) obj).getUrl());
            // Kinds 1 to 3 were lambdas of the ad SDK and of a library cache that R8 had merged
            // in here; nothing creates them.
            case 4:
                ((AigcHotTemplateBottomSheet) obj).dismiss();
                return Unit.INSTANCE;
            case 5:
                AdFreeExpiredViewModel adFreeExpiredViewModel = (AdFreeExpiredViewModel) obj;
                AppDependencyProvider appDependencyProvider = EventAgent.logger;
                // The close event is logged before the dialog is dismissed.
                EventAgent.logEvent("dialog_ad_free_expired_close", null);
                adFreeExpiredViewModel.dismissDialog();
                return Unit.INSTANCE;
            default:
                BaseCompatActivity creditsHistoryActivity = (CreditsHistoryActivity) obj;
                // Kind 6 and every higher kind close the activity.
                creditsHistoryActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
