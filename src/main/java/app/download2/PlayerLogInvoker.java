/*
 * Builds one of two log lines, picked by kind, from an untyped target. For kind 0 the target must
 * be a String and for any other kind a PlayerControlView.
 */
package app.download2;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoHorizontalLayout;
import selnevia.instagram.video.downloader.photo.playcontrol.PlayerControlView;

import kotlin.jvm.functions.Function0;

public final class PlayerLogInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public PlayerLogInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                String jsonData = (String) target;
                return "BrowserTT:: sendEventAgent: jsonData: " + jsonData;
            default: {
                // A target that is not a PlayerControlView throws ClassCastException here, before
                // the message is built.
                PlayerControlView controlView = (PlayerControlView) target;
                int stableFlag = MultiInfoHorizontalLayout.stableFlag;
                return "registerPlayerControlView: controlView: " + controlView;
            }
        }
    }
}
