/* Stand-in for androidx.media3.exoplayer.MetadataRetriever, which Media3 1.11.1 (the only version of Media3 that is served with transformer and effect) no longer holds; its successor, media3-inspector, no registry serves. Only the member the app calls is here: retrieveMetadata reads the tracks of a media item with android.media.MediaExtractor, off the calling thread, and gives them as a TrackGroupArray (one group per track, typed by its MIME type). */
package androidx.media3.exoplayer;

import android.content.Context;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.source.TrackGroupArray;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;
import java.io.IOException;
import java.util.concurrent.Executors;

/** Reads the tracks of a media item without playing it. */
@UnstableApi
public final class MetadataRetriever {
  private static final ListeningExecutorService EXECUTOR =
      MoreExecutors.listeningDecorator(
          Executors.newSingleThreadExecutor(
              runnable -> {
                Thread thread = new Thread(runnable, "MetadataRetriever");
                thread.setDaemon(true);
                return thread;
              }));

  private MetadataRetriever() {}

  /**
   * Reads the tracks of {@code mediaItem} (its local configuration's URI). The future fails with the
   * extractor's IOException when the media can't be read.
   */
  public static ListenableFuture<TrackGroupArray> retrieveMetadata(Context context, MediaItem mediaItem) {
    return EXECUTOR.submit(() -> readTracks(context, mediaItem));
  }

  private static TrackGroupArray readTracks(Context context, MediaItem mediaItem) throws IOException {
    MediaItem.LocalConfiguration configuration = mediaItem.localConfiguration;
    if (configuration == null) {
      throw new IllegalArgumentException("The media item has no URI");
    }
    MediaExtractor extractor = new MediaExtractor();
    try {
      extractor.setDataSource(context, configuration.uri, null);
      int count = extractor.getTrackCount();
      TrackGroup[] groups = new TrackGroup[count];
      for (int i = 0; i < count; i++) {
        MediaFormat mediaFormat = extractor.getTrackFormat(i);
        // Only the MIME type, size, sample rate, channel count and language are copied from the
        // MediaExtractor format, whereas the formats from Media3's own retriever also carry fields
        // such as codecs, frame rate and metadata entries.
        Format.Builder format = new Format.Builder().setId(i).setSampleMimeType(mediaFormat.getString(MediaFormat.KEY_MIME));
        if (mediaFormat.containsKey(MediaFormat.KEY_WIDTH)) {
          format.setWidth(mediaFormat.getInteger(MediaFormat.KEY_WIDTH));
        }
        if (mediaFormat.containsKey(MediaFormat.KEY_HEIGHT)) {
          format.setHeight(mediaFormat.getInteger(MediaFormat.KEY_HEIGHT));
        }
        if (mediaFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
          format.setSampleRate(mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE));
        }
        if (mediaFormat.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
          format.setChannelCount(mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
        }
        if (mediaFormat.containsKey(MediaFormat.KEY_LANGUAGE)) {
          format.setLanguage(mediaFormat.getString(MediaFormat.KEY_LANGUAGE));
        }
        groups[i] = new TrackGroup(String.valueOf(i), format.build());
      }
      return new TrackGroupArray(groups);
    } finally {
      extractor.release();
    }
  }
}
