/*
 * Returns one of several unrelated values, chosen by the integer given at construction, each time
 * this no-argument function is invoked. The values are a year-month formatter, a list of download
 * fragments, or one of two fixed log messages. The formatter and the list are built anew on every
 * call.
 */
package app.init;

import android.os.StatFs;

import app.aigc2.VideoThumbnailHelper;
import app.download.view.DownloadListFragment;


import kotlin.ranges.RangesKt;

import kotlin.collections.CollectionsKt;

import java.io.File;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.SignStyle;
import java.time.temporal.ChronoField;

import okio.Path;

import kotlin.jvm.functions.Function0;
import okio.FileSystem;

public final class CacheInit implements Function0 {
    public final int caseId;

    public CacheInit(int src) {
        this.caseId = src;
    }

    @Override
    public final Object invoke() {
        int src = this.caseId;
        switch (src) {
            case 0:
                // The year takes four to ten digits and the month exactly two, joined by a hyphen;
                // parseCaseInsensitive has no visible effect here, because the pattern holds no
                // letters.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD).appendLiteral('-').appendValue(ChronoField.MONTH_OF_YEAR, 2).toFormatter();
            case 1:
                // The four fragments are created fresh on each call, with the constructor strings
                // all, video, photo and audio in that order.
                return CollectionsKt.listOf(new DownloadListFragment[]{new DownloadListFragment("all"), new DownloadListFragment("video"), new DownloadListFragment("photo"), new DownloadListFragment("audio")});
            case 3:
                // Reading the INSTANCE static field forces VideoThumbnailHelper's class
                // initialization on first use, even though the local variable is never read.
                VideoThumbnailHelper helper = VideoThumbnailHelper.INSTANCE;
                return "[InputImageResolver] resolve failed, all candidates exhausted";
            // Case 2 and every value other than 0, 1 and 3 land here.
            default:
                return "realInit: finish ExampleSdk init";
        }
    }
}
