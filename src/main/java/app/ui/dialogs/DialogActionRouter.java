package app.ui.dialogs;

import com.inmobi.media.A0;
import com.inmobi.media.xj_2;

import app.download.EventAgent;

import app.init2.AppDependencyProvider;

import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsHistoryActivity;
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity;

import aigc.hottemplate.AigcHotTemplateBottomSheet;

import app.purchase.ui.AdFreeExpiredViewModel;

import app.social.links.SocialAppRegistry;

import data.Entry;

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
        // target must match the kind: 0 a WelfareManager, 1 an A0, 2 an xj_2, 3 an Entry, 4 an
        // AigcHotTemplateBottomSheet, 5 an AdFreeExpiredViewModel, any other a
        // CreditsHistoryActivity. A mismatch throws ClassCastException.
        switch (i) {
            case 0:
                return SocialAppRegistry.findAppByUrl(((WelfareManager) obj).url);
            case 1:
                return A0.b((A0) obj);
            case 2:
                return xj_2.n((xj_2) obj);
            case 3:
                // The entry is passed both as a whole and through its value.
                return com.blankj.utilcode.util.f_2.c((Entry) obj, ((Entry) obj).value);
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
                int count = CreditsHistoryActivity.count;
                // Kind 6 and every higher kind close the activity.
                creditsHistoryActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
