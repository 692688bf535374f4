/*
 * Ties an ExoPlayer to a lifecycle. When the owner pauses while playback is running, it pauses the
 * player and records that in the shared boolean state. On resume it restarts playback only if that
 * record is set, and then clears it. Playback that was already stopped before the pause stays
 * stopped after resume.
 */
package app.guide;

import androidx.compose.runtime.MutableState;

import androidx.media3.exoplayer.ExoPlayer;

public final class PlayerLifecycleObserver implements androidx.lifecycle.LifecycleEventObserver {
    public final ExoPlayer player;
    public final MutableState playingState;

    public PlayerLifecycleObserver(ExoPlayer exoPlayer, MutableState mutableState) {
        this.player = exoPlayer;
        this.playingState = mutableState;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Lifecycle.Event lifecycle_event) {
        // Switches on the enum ordinal, so the cases depend on the declared order of
        // Lifecycle.Event; every other event is ignored.
        int ordinal = lifecycle_event.ordinal();
        androidx.media3.common.Player activePlayer = this.player;
        MutableState mutableState = this.playingState;
        switch (ordinal) {
            case 3: // ON_PAUSE: remember that playback was running and pause it
                if (activePlayer.isPlaying()) {
                    mutableState.setValue(Boolean.TRUE);
                    activePlayer.pause();
                }
                break;
            case 2: // ON_RESUME: continue playback that was paused on ON_PAUSE
                boolean wasPaused = ((Boolean)mutableState.getValue()).booleanValue();
                if (wasPaused) {
                    mutableState.setValue(Boolean.FALSE);
                    activePlayer.play();
                }
                break;
            default:
                break;
        }
    }
}
