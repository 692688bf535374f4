package app.init;

import android.os.StatFs;

import app.aigc2.VideoThumbnailHelper;
import app.download.view.DownloadListFragment;

import com.inmobi.media.Eh;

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
                // Year takes 4 to 10 digits, and EXCEEDS_PAD adds a sign only past 4 digits. Month
                // is always two digits.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendValue(ChronoField.YEAR, 4, 10, SignStyle.EXCEEDS_PAD).appendLiteral('-').appendValue(ChronoField.MONTH_OF_YEAR, 2).toFormatter();
            case 1:
                // The four fragments are built anew, in this fixed order, on every call.
                return CollectionsKt.listOf(new DownloadListFragment[]{new DownloadListFragment("all"), new DownloadListFragment("video"), new DownloadListFragment("photo"), new DownloadListFragment("audio")});
            case 2:
                return Eh.a();
            case 3:
                VideoThumbnailHelper helper = VideoThumbnailHelper.INSTANCE;
                return "[InputImageResolver] resolve failed, all candidates exhausted";
            case 4:
                return "realInit: finish ExampleSdk init";
            default:
                // Disk cache sized as a share of the volume holding its directory, clamped to the builder's bounds.
                vb.a_2.a_3 builder2 = new vb.a_2.a_3();
                builder2.a = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache");
                Path directory = builder2.a;
                // Sizing needs a real directory, so a null one stops here with no fallback.
                if (directory == null) {
                    throw new IllegalStateException("directory == null");
                }
                double maxSizePercent = builder2.c;
                long size;
                if (maxSizePercent > 0) {
                    try {
                        File file = directory.toFile();
                        // StatFs needs an existing path. mkdir creates only the last level, and
                        // its result is not checked.
                        file.mkdir();
                        String path = file.getAbsolutePath();
                        StatFs stat = new StatFs(path);
                        long blockCount = stat.getBlockCountLong();
                        long blockSize = stat.getBlockSizeLong();
                        // maxSizePercent acts as a fraction: 0.02 × (4096 × 25,000,000 =
                        // 102,400,000,000 bytes) gives 2,048,000,000 before the bounds apply.
                        size = RangesKt.coerceIn((long) (maxSizePercent * (blockSize * blockCount)), builder2.d, builder2.e);
                    } catch (Exception e) {
                        // Any failure while reading the volume falls back to builder2.d.
                        size = builder2.d;
                    }
                } else {
                    // A zero or negative share gives size 0 without touching the file system.
                    size = 0L;
                }
                return new vb.e_2(size, directory, builder2.b, builder2.f);
        }
    }
}
