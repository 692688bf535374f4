package app.reptile;

import selnevia.instagram.video.downloader.photo.parse.reptile.ReptileConfig;

import okhttp3.MediaType;

import kotlin.jvm.functions.Function0;

import platform.ClientCallbackProvider;
import platform.ClientOptionProvider;
import app.ui.popup.DialogPriorityProvider;
import app.s3.signing.SignedRequestBuilder;

/**
 * The mode picks the lazily built value: 0 a new ReptileConfig, 1 a signed request builder, 2 the
 * JSON media type, otherwise a fixed log string.
 */
public final class ReptileLazyFactory implements Function0 {
    public final int mode;
    public ReptileLazyFactory(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return ReptileConfig.create();
            case 1:
                return new SignedRequestBuilder("https://aiplatform.example", new ClientOptionProvider(0), new DialogPriorityProvider(2), new ClientCallbackProvider(0));
            case 2:
                return MediaType.Companion.parse("application/json;charset=utf-8");
            default:
                return "StoryLoginHelperTT:: getStoryResult: cookie: null";
        }
    }
}
