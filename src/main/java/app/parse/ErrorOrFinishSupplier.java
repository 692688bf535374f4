/*
 * Kind 0 formats an error message for a duration that could not be parsed from a URL, with a
 * String target. Any other kind finishes the CreditsPurchaseActivity held as target and returns
 * Unit.
 */
package app.parse;


import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsPurchaseActivity;
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ErrorOrFinishSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public ErrorOrFinishSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                return "FHDManager: Error parsing valid duration from URL: " + (String) obj + " ";
            default:
                // The cast requires a CreditsPurchaseActivity, so any other target throws
                // ClassCastException before finish() is reached.
                BaseCompatActivity baseCompatActivity = (CreditsPurchaseActivity) obj;
                baseCompatActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
