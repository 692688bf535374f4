/*
 * Lazily builds a log line showing the track types of a media3 TrackGroupArray, whether audio is
 * present, and the output file with its size.
 */
package app.media.download;

import androidx.media3.exoplayer.source.TrackGroupArray;

import com.google.common.collect.ImmutableList;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class TrackCheckMessage implements Function0 {
    public final TrackGroupArray trackSource;
    public final boolean containsAudio;
    public final File outputFile;

    public TrackCheckMessage(TrackGroupArray trackSource, boolean containsAudio, File outputFile) {
        this.trackSource = trackSource;
        this.containsAudio = containsAudio;
        this.outputFile = outputFile;
    }

    @Override
    public final Object invoke() {
        ImmutableList<Integer> tracks = trackSource.getTrackTypes();
        File file = this.outputFile;
        // Measured when invoke runs, not at construction, so it shows the file's size at logging
        // time, or 0 if the file does not exist.
        long length = file.length();
        return "Check media tracks: (" + tracks + "), containsAudio=" + containsAudio + ", outputFile=" + file + "(" + length + ")";
    }
}
