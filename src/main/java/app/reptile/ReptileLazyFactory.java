package app.reptile;

import selnevia.instagram.video.downloader.photo.parse.reptile.ReptileConfig;

import okhttp3.MediaType;

import kotlin.jvm.functions.Function0;

import app.aigc.cache.AwsKeyProviderHolder;
import app.ui.popup.DialogPriorityProvider;
import app.s3.signing.SignedRequestBuilder;

/**
 * The mode picks the lazily built value: 0 the ReptileConfig, 1 a signed request builder, 2 the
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
                return ReptileConfig.INSTANCE;
            case 1:
                return new SignedRequestBuilder("https://aiplatform.example", () -> AwsKeyProviderHolder.INSTANCE.getAwsKeyProvider().getAwsKey(), (Function0) new DialogPriorityProvider(2), () -> null);
            case 2:
                return MediaType.Companion.parse("application/json;charset=utf-8");
            default:
                return "StoryLoginHelperTT:: getStoryResult: cookie: null";
        }
    }
}
