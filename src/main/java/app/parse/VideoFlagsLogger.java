/*
 * Formats three booleans into a short log fragment in the order all video, not first, not auto.
 * The constructor takes them in that same order.
 */
package app.parse;

import kotlin.jvm.functions.Function0;

public final class VideoFlagsLogger implements Function0 {
    public final boolean allVideo;
    public final boolean notAuto;
    public final boolean notFirst;

    /**
     * All three are plain booleans, so a swapped argument at a call site still compiles and only
     * shows up as a mislabeled log.
     */
    public VideoFlagsLogger(boolean allVideo, boolean notFirst, boolean notAuto) {
        this.allVideo = allVideo;
        this.notFirst = notFirst;
        this.notAuto = notAuto;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        StringBuilder sb = new StringBuilder(" all video: ");
        sb.append(this.allVideo);
        sb.append(" not first: ");
        sb.append(this.notFirst);
        sb.append(" not auto: ");
        sb.append(this.notAuto);
        return sb.toString();
    }
}
