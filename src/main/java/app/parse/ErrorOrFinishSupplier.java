package app.parse;

import app.parser.validate.Logger;

import selnevia.instagram.video.downloader.photo.purchase.ui.credits.CreditsPurchaseActivity;
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity;

import h40.d0_2;

import w40.a_2;

public final class ErrorOrFinishSupplier implements a_2 {
    public final int kind;
    public final Object target;

    public ErrorOrFinishSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // w40.a_2
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        // Kind 0 only builds a log message and needs a String target. Other kinds need a
        // CreditsPurchaseActivity and finish it.
        switch (i) {
            case 0:
                return Logger.concat("FHDManager: Error parsing valid duration from URL: ", (String) obj, " ");
            default:
                BaseCompatActivity baseCompatActivity = (CreditsPurchaseActivity) obj;
                CreditsPurchaseActivity.Launcher launcher = CreditsPurchaseActivity.companion;
                // Finishing is a side effect, so each further invoke calls finish() again.
                baseCompatActivity.finish();
                return d0_2.a;
        }
    }
}
