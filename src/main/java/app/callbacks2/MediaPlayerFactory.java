/*
 * Creates a new MediaPlayer bound to the given context on each call; nothing is cached or reused.
 */
package app.callbacks2;

import android.content.Context;
import android.media.MediaPlayer;

public final class MediaPlayerFactory {
    public static MediaPlayer createMediaPlayer(Context context) {
        return new MediaPlayer(context);
    }
}
