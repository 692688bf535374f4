/*
 * No-argument action that restarts the player held by the given VideoEnhanceViewModel each time it
 * is invoked.
 */
package app.enhance2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryEnhanceAction implements Function0 {

    public final VideoEnhanceViewModel arg;

    public RetryEnhanceAction(VideoEnhanceViewModel videoEnhanceViewModel) {
        this.arg = videoEnhanceViewModel;
    }

    @Override
    public final Object invoke() {
        arg.getPlayer().restart();
        return Unit.INSTANCE;
    }
}
