/*
 * Builds launch log text holding a URI string for kind 0, runs a held callback for kind 2, and
 * builds game-claim text for every other kind, including 1.
 */
package app.core;

import selnevia.instagram.video.downloader.photo.welfare.state.GameUIState;

import ads.manager.AdManagerBase;

/**
 * kind 2 runs the callback held in arg.
 */
public final class InstagramLaunchLogger implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object arg;

    public InstagramLaunchLogger(Object t, int i) {
        this.kind = i;
        this.arg = t;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // arg is cast to String, so a null arg prints as null in the message.
                return "launchInstagram: uriString: " + (String) this.arg;
            case 2:
                ((kotlin.jvm.functions.Function0) this.arg).invoke();
                return kotlin.Unit.INSTANCE;
            default:
                return "claimGameTimes: " + ((GameUIState) this.arg);
        }
    }
}
