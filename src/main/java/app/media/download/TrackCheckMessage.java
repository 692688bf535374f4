package app.media.download;

import androidx.media3.exoplayer.source.h1_2;

import dr.d0_2;

import java.io.File;

import kotlin.jvm.functions.Function0;

/**
 * Log text about a media source's tracks and the output file. It is built only when invoke is
 * called.
 */
public final class TrackCheckMessage implements Function0 {
    public final h1_2 trackSource;
    public final boolean containsAudio;
    public final File outputFile;

    public TrackCheckMessage(h1_2 trackSource, boolean containsAudio, File outputFile) {
        this.trackSource = trackSource;
        this.containsAudio = containsAudio;
        this.outputFile = outputFile;
    }

    @Override
    public final Object invoke() {
        d0_2 tracks = trackSource.b();
        File file = this.outputFile;
        // File.length() returns 0 for a missing file, so an absent output shows as "(0)".
        long length = file.length();
        return "Check media tracks: (" + tracks + "), containsAudio=" + containsAudio + ", outputFile=" + file + "(" + length + ")";
    }
}
