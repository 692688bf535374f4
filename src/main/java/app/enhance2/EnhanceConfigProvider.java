/*
 * Lazily reads the VideoEnhanceConfig passed to a VideoExportingActivity through the Intent that
 * launched it.
 */
package app.enhance2;

import android.content.Intent;

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.VideoExportingActivity;
import videoconfig.VideoEnhanceConfig;

import kotlin.jvm.functions.Function0;

public final class EnhanceConfigProvider implements Function0 {

    public final VideoExportingActivity arg;

    public EnhanceConfigProvider(VideoExportingActivity videoExportingActivity) {
        this.arg = videoExportingActivity;
    }

    @Override
    public final Object invoke() {
        int i = VideoExportingActivity.defaultFlags;
        Intent intent = arg.getIntent();
        // The result is null when the activity has no Intent, when the "video_enhance_config"
        // extra is missing, or when the extra holds some other Serializable type, so callers must
        // handle null.
        Object obj = intent != null ? intent.getSerializableExtra("video_enhance_config") : null;
        return obj instanceof VideoEnhanceConfig ? (VideoEnhanceConfig) obj : null;
    }
}
