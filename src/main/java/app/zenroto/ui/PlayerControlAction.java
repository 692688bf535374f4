package app.zenroto.ui;

import androidx.compose.runtime.w1_2;

import app.zenroto.userinfo.PreviewBinder;

import h40.d0_2;

import selnevia.instagram.video.downloader.photo.playcontrol.PlayerControlView;

import java.util.List;

import w40.a_2;

/**
 * One class serves two jobs, chosen by kind: 0 reassigns the preview's player control, any other
 * value returns a list's size.
 */
public final class PlayerControlAction implements a_2 {
    public final int kind;
    public final Object target;

    public PlayerControlAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                PreviewBinder previewBinder = ((PreviewLayoutController) this.target).layouts;
                if (previewBinder != null) {
                    // Only the layout in use is touched, horizontal or music; a missing binder or
                    // control means nothing happens.
                    if (previewBinder.horizontalMode) {
                        PlayerControlView playerControl = previewBinder.horizontalLayout.playerControl;
                        if (playerControl != null) {
                            playerControl.setPlayer(playerControl.getPlayer());
                        }
                    } else {
                        PlayerControlView playerControl2 = previewBinder.musicLayout.playerControl;
                        if (playerControl2 != null) {
                            playerControl2.setPlayer(playerControl2.getPlayer());
                        }
                    }
                }
                return d0_2.a;
            }
            default:
                // For any kind but 0, target must be a w1_2 holding a List; the size is returned
                // boxed as an Integer.
                return ((List) ((w1_2) this.target).getValue()).size();
        }
    }
}
