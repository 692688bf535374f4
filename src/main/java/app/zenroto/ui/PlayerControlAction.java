/*
 * One Function0 class serves two actions chosen by kind, and target's expected type depends on
 * that kind. Kind 0 treats target as a PreviewLayoutController. It gives the active layout's
 * player control, horizontal or music, its own current player again, and does nothing when the
 * binder or the control is null. Any other kind reads a list size from target.
 */
package app.zenroto.ui;

import androidx.compose.runtime.MutableState;

import app.zenroto.userinfo.PreviewBinder;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.playcontrol.PlayerControlView;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PlayerControlAction implements Function0 {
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
                // A target of the wrong type for its kind fails here with ClassCastException.
                PreviewBinder previewBinder = ((PreviewLayoutController) this.target).getLayouts();
                if (previewBinder != null) {
                    if (previewBinder.getHorizontalMode()) {
                        PlayerControlView playerControl = previewBinder.getHorizontalLayout().getPlayerControl();
                        if (playerControl != null) {
                            playerControl.setPlayer(playerControl.getPlayer());
                        }
                    } else {
                        PlayerControlView playerControl2 = previewBinder.getMusicLayout().getPlayerControl();
                        if (playerControl2 != null) {
                            playerControl2.setPlayer(playerControl2.getPlayer());
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default:
                // For any kind but 0, target must be a MutableState holding a List; the size is returned
                // boxed as an Integer.
                return ((List) ((MutableState) this.target).getValue()).size();
        }
    }
}
