package app.download.ui;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.t2_2;

import aigc.templates.ui.AllTemplateScreenKt;

import app.dialog.FeedbackDialogs;
import app.downloading.DownloadingViewModel;

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate;

/**
 * Kind 0 renders DownloadingScreen, kind 1 shows the trouble dialog, and any other kind renders a
 * TemplateCard. The payload's type must match kind, or the cast throws.
 */
public final class TemplateOrActionLambda implements w40.p_2 {
    public final /* synthetic */ w40.a_2 action;
    public final /* synthetic */ Object payload;
    public final /* synthetic */ int kind;

    public /* synthetic */ TemplateOrActionLambda(Object obj, w40.a_2 action, int i, int kind) {
        this.kind = kind;
        this.payload = obj;
        this.action = action;
    }

    /**
     * This constructor always gives kind 1, with payload as the dialog's second callback.
     */
    public /* synthetic */ TemplateOrActionLambda(w40.a_2 action, w40.a_2 payload, int i) {
        this.kind = 1;
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                DownloadingViewModel viewModel = (DownloadingViewModel) this.payload;
                j_2 composer = (j_2) obj;
                ((Integer) obj2).intValue();
                int changed = t2_2.b(1);
                DownloadingComponentsKt.DownloadingScreen(viewModel, this.action, composer, changed);
                return h40.d0_2.a;
            }
            case 1: {
                w40.a_2 msg = (w40.a_2) this.payload;
                j_2 composer2 = (j_2) obj;
                ((Integer) obj2).intValue();
                int changed2 = t2_2.b(1);
                FeedbackDialogs.showTroubleDialog(this.action, msg, composer2, changed2);
                return h40.d0_2.a;
            }
            default: {
                AigcDisplayTemplate tplItem = (AigcDisplayTemplate) this.payload;
                j_2 composer3 = (j_2) obj;
                ((Integer) obj2).intValue();
                // Only this case builds its flags from 49 instead of 1.
                int changed3 = t2_2.b(49);
                AllTemplateScreenKt.TemplateCard(tplItem, this.action, composer3, changed3);
                return h40.d0_2.a;
            }
        }
    }
}
