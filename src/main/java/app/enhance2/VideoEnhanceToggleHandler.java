/*
 * One-argument callback that takes a Boolean and unboxes it without using its value, then calls
 * VideoEnhanceActivity.exportVideo. Both true and false export, and a null argument throws when
 * unboxed.
 */
package app.enhance2;

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoEnhanceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VideoEnhanceToggleHandler implements Function1 {
    public final VideoEnhanceActivity activity;

    public VideoEnhanceToggleHandler(VideoEnhanceActivity videoEnhanceActivity) {
        this.activity = videoEnhanceActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        VideoEnhanceActivity videoEnhanceActivity = activity;
        int i = VideoEnhanceActivity.DEFAULT_STATE;
        videoEnhanceActivity.exportVideo();
        return Unit.INSTANCE;
    }
}
