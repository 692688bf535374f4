/*
 * Runs one of three jobs chosen by kind on a single untyped task object: kind 0 and kind 1 return
 * log text, and any other kind decodes a GIF into an animated drawable. For the decode, it reads a
 * Movie from a peeked source, picks a bitmap config, applies repeat count, start and end callbacks
 * and an optional transformation from the options, then wraps the drawable in an ImageResult.
 */
package app.webview;

import android.graphics.Bitmap;
import android.graphics.Movie;
import android.graphics.Picture;

import app.download.cache.DownloadTaskInfo;

import app.image.BitmapUtil;

import app.image.mapper.OptionKeys;
import app.image.mapper.Options2;

import app.imageloader.DrawableConverter;
import app.imageloader.OptionsResolver;

import gif.FrameDisposal;
import gif.FrameDisposalProvider;
import gif.GifDrawable;
import gif.GifInput;
import gif.GifKeys;

import gifsupport.AnimationCallbacks;
import gifsupport.SourceUtil;

import imagesource.ImageResult;
import imagesource.ImageSource;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;

public final class WebBridgeTask implements Function0 {
    public final int kind;
    public final Object $task;

    public WebBridgeTask(Object obj, int i) {
        this.kind = i;
        this.$task = obj;
    }

    @Override
    public final Object invoke() {
        // The cast in each branch decides the expected task type: Throwable for 0,
        // DownloadTaskInfo for 1, GifInput otherwise; a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                return "parse js bridge payload fail: " + ((Throwable) this.$task).getMessage();
            case 1:
                return "ParallelCacheWriter catch InterruptedIOException(" + ((DownloadTaskInfo) this.$task).id + ")";
            default:
                GifInput gifInput = (GifInput) this.$task;
                ImageSource imageSource = gifInput.source;
                Options2 options2 = gifInput.options;
                // Decoding reads from the value returned by SourceUtil.peek, and that value, not
                // the original source, is what gets closed afterwards.
                ImageSource imageSourcePeek = SourceUtil.peek(imageSource, true);
                // The peeked source is closed whether decoding succeeds or fails.
                Movie decodedMovie;
                try {
                    decodedMovie = Movie.decodeStream(imageSourcePeek.source().inputStream());
                } catch (Throwable th) {
                    // On failure the error is rethrown after closeFinally, which attaches any
                    // exception thrown by close as suppressed, so the decode error stays the one
                    // reported.
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(imageSourcePeek, th);
                    }
                }
                CloseableKt.closeFinally(imageSourcePeek, null);
                // Movie.decodeStream returns null when it cannot parse the data, and a movie
                // reporting zero width or height is also rejected here.
                if (decodedMovie == null || decodedMovie.width() <= 0 || decodedMovie.height() <= 0) {
                    throw new IllegalStateException("Failed to decode GIF.");
                }
                // RGB_565 is chosen only when the movie is opaque and ALLOW_RGB_565 is on;
                // otherwise a hardware config is swapped for ARGB_8888, and any other config is
                // used as configured. A non-opaque GIF with a hardware config therefore gets
                // ARGB_8888.
                Bitmap.Config config = decodedMovie.isOpaque() && OptionsResolver.get(options2, OptionKeys.ALLOW_RGB_565).booleanValue() ? Bitmap.Config.RGB_565 : BitmapUtil.isHardware(OptionKeys.bitmapConfig(options2)) ? Bitmap.Config.ARGB_8888 : OptionsResolver.get(options2, OptionKeys.BITMAP_CONFIG);
                GifDrawable gifDrawable = new GifDrawable(decodedMovie, config, options2.scale);
                // A REPEAT_COUNT of -2 leaves the drawable's own repeat count untouched; -1 and up
                // are stored, and -3 or lower throws IllegalArgumentException.
                if (((Number) OptionsResolver.get(options2, GifKeys.REPEAT_COUNT)).intValue() != -2) {
                    int repeatCount = ((Number) OptionsResolver.get(options2, GifKeys.REPEAT_COUNT)).intValue();
                    if (repeatCount < -1) {
                        throw new IllegalArgumentException("Invalid repeatCount: " + repeatCount);
                    }
                    gifDrawable.repeatCount = repeatCount;
                }
                Function0 onStart = (Function0) OptionsResolver.get(options2, GifKeys.ON_START);
                Function0 onEnd = (Function0) OptionsResolver.get(options2, GifKeys.ON_END);
                // A callback holder is added only when at least one of the start and end functions
                // is set.
                if (onStart != null || onEnd != null) {
                    gifDrawable.callbacks.add(new AnimationCallbacks(onStart, onEnd));
                }
                FrameDisposalProvider frameDisposalProvider = (FrameDisposalProvider) OptionsResolver.get(options2, GifKeys.TRANSFORMATION);
                gifDrawable.transformation = frameDisposalProvider;
                Movie movie = gifDrawable.movie;
                // Without a provider, or with a non-positive size, the picture is cleared,
                // disposal reset to UNCHANGED and pictureValid set to false.
                if (frameDisposalProvider == null || movie.width() <= 0 || movie.height() <= 0) {
                    gifDrawable.picture = null;
                    gifDrawable.disposal = FrameDisposal.UNCHANGED;
                    gifDrawable.pictureValid = false;
                } else {
                    Picture picture = new Picture();
                    picture.beginRecording(movie.width(), movie.height());
                    // The disposal is taken from the provider between beginRecording and
                    // endRecording, and only then is the picture stored and marked valid.
                    gifDrawable.disposal = frameDisposalProvider.apply();
                    picture.endRecording();
                    gifDrawable.picture = picture;
                    gifDrawable.pictureValid = true;
                }
                // invalidateSelf runs after all fields are set, so the next redraw uses the final
                // picture, disposal and repeat settings.
                gifDrawable.invalidateSelf();
                return new ImageResult(DrawableConverter.asImage(gifDrawable), false);
        }
    }
}
