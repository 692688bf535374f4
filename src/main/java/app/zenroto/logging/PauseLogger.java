package app.zenroto.logging;


import kotlin.jvm.functions.Function0;

/**
 * Needs a VideoViewHolder and logs its shouldPlay, with isForce always written as false.
 */
public final class PauseLogger implements Function0 {
    public final Object target;
    public final int mode;

    public PauseLogger(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            default:
                return "ZenroToActivityTT:: pause: isToPlaying: " + ((ZenroToAdapter.VideoViewHolder) obj).getShouldPlay() + ", isForce: false";
        }
    }
}
