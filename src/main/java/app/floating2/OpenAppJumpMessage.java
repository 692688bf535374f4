/*
 * Lazy supplier of a text line describing an open-app jump, built from an action code and two
 * cached values.
 */
package app.floating2;

import selnevia.instagram.video.downloader.photo.floating.FloatingWindowService;

public final class OpenAppJumpMessage implements kotlin.jvm.functions.Function0 {

    public final int action;
    public final Object cache1;
    public final Object cache2;

    public OpenAppJumpMessage(int action, Object cache1, Object cache2) {
        this.action = action;
        this.cache1 = cache1;
        this.cache2 = cache2;
    }

    @Override
    public final Object invoke() {
        // Null cache values appear as the text null, because string concatenation converts them
        // that way.
        return "Service openAppJump: action: " + action + ", actionCache1: " + cache1 + ", actionCache2: " + cache2;
    }
}
