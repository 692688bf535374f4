/*
 * Zero-argument callback whose mode selects one of two behaviors over the untyped source and
 * payload fields.
 */
package aigc.hottemplate;

import androidx.compose.ui.platform.ComposeView;

import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsPurchaseActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingCallback implements Function0 {
    public final int mode;
    public final Object source;
    public final Object payload;

    public DelegatingCallback(
            int mode, Object source,
            Object payload
    ) {
        this.mode = mode;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        switch (i) {
            // Mode 0 needs the sheet as source and the ComposeView as payload, or the casts throw;
            // the sheet is dismissed first, then the credits purchase screen starts from the
            // view's context with "ai_credits".
            case 0:
                AigcHotTemplateBottomSheet sheet = (AigcHotTemplateBottomSheet) source;
                ComposeView composeView = (ComposeView) payload;
                sheet.dismiss();
                CreditsPurchaseActivity.Companion.start(composeView.getContext(), "ai_credits");
                return Unit.INSTANCE;
            default:
                // Any other mode returns a message string built from the source and the payload
                // list instead of Unit.
                return (String) source + ",parseData():not have edges : videoUrl from Dash:" + (List) payload;
        }
    }
}
