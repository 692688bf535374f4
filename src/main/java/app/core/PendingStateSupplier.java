/*
 * Yields by kind a no-login error report message for a URL, the result of Tc.c on the held object,
 * the run of a held callback, game UI flow change text, or a parse-check message. Kinds outside 0
 * to 3 expect a ParseProcessHelper.
 */
package app.core;

import com.inmobi.media.Tc;


import app.parse.pipeline.ParseProcessHelper;

import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState;

public final class PendingStateSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object arg;

    public PendingStateSupplier(Object t, int i) {
        this.kind = i;
        this.arg = t;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return "reportNoLoginError: url: " + (String) this.arg + ", errDetail: , desc: NoLogin";
            case 1:
                Tc tc = (Tc) this.arg;
                return Tc.c(tc);
            case 2:
                ((kotlin.jvm.functions.Function0) this.arg).invoke();
                return kotlin.Unit.INSTANCE;
            case 3:
                return "game1UIFlow changed: " + ((GameUIState) this.arg);
            default:
                ParseProcessHelper helper = (ParseProcessHelper) this.arg;
                // Both helper fields are read when invoke runs, and the result text follows a line
                // break.
                return "parse checkOneSuccess start " + helper.successItems + " \n result: " + helper.result + " ";
        }
    }
}
