/*
 * Maps a list entry to an image load of its head URL, built together with the default head
 * drawable resource.
 */
package app.image.mapper;

import app.image.ImageUtils;
import app.imageloader.ImageLoaders;

import kotlin.jvm.functions.Function1;

public final class HeadImageMapper implements Function1 {
    @Override
    public final Object invoke(Object item) {
        int defaultHeadRes = instagram.video.downloader.story.saver.ig.R.drawable.ic_head_default;
        // The argument must be a ListEntry; anything else throws ClassCastException.
        return ImageLoaders.load(ImageUtils.buildRequest(((ListEntry) item).headUrl, defaultHeadRes));
    }
}
