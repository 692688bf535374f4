/*
 * Renders one of three composables chosen by a kind field: the downloading screen, a trouble
 * dialog, or a template card, each receiving the stored callback. The untyped payload is cast per
 * kind, so payload and kind must match or invoke throws ClassCastException.
 */
package app.download.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import aigc.templates.ui.AllTemplateScreenKt;

import app.dialog.FeedbackDialogs;
import app.downloading.DownloadingViewModel;

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate;

public final class TemplateOrActionLambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ kotlin.jvm.functions.Function0 action;
    public final /* synthetic */ Object payload;
    public final /* synthetic */ int kind;

    /**
     * Any kind may be given here, and values other than 0 and 1 select the template card.
     */
    public /* synthetic */ TemplateOrActionLambda(Object obj, kotlin.jvm.functions.Function0 action, int i, int kind) {
        this.kind = kind;
        this.payload = obj;
        this.action = action;
    }

    /**
     * Always builds kind 1. The first function goes first to showTroubleDialog, and the second,
     * kept as payload, goes second.
     */
    public /* synthetic */ TemplateOrActionLambda(kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 payload, int i) {
        this.kind = 1;
        this.action = action;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                DownloadingViewModel viewModel = (DownloadingViewModel) this.payload;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                DownloadingComponentsKt.DownloadingScreen(viewModel, this.action, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                // Only a Function0 payload works here, which the second constructor guarantees.
                kotlin.jvm.functions.Function0 msg = (kotlin.jvm.functions.Function0) this.payload;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                FeedbackDialogs.showTroubleDialog(this.action, msg, composer2, changed2);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                AigcDisplayTemplate tplItem = (AigcDisplayTemplate) this.payload;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // This branch starts its flags from 49 instead of 1, so TemplateCard receives
                // different change bits than the other two branches.
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(49);
                AllTemplateScreenKt.TemplateCard(tplItem, this.action, composer3, changed3);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
