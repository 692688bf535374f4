package startup2;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.zenroto.ZenroToActivity;

import aigc.ui.AiGenerateFragment;

import zenroto.MediaSource;

import kotlin.jvm.functions.Function0;

/**
 * Id 0 yields a new AiGenerateFragment. Any other id reads ZenroToActivity.K, discards it,
 * and returns Unit.
 */
public final class ZenroToSupplier implements Function0 {
    public final int id;

    public ZenroToSupplier(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        if (i == 0) {
            return new AiGenerateFragment();
        }
        MediaSource mediaSource = ZenroToActivity.K;
        return Unit.INSTANCE;
    }
}
