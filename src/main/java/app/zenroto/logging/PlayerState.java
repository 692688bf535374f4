package app.zenroto.logging;

import android.view.View;

import androidx.media3.ui.PlayerView;

import app.zenroto.userinfo.PreviewBinder;

/**
 * Pairs a video view holder with its adapter. Both references are fixed at construction.
 * Told when the page's player controller shows or hides: in the horizontal layout, the
 * current page's bottom bar (time bar, play button) shows and hides with it.
 */
public final class PlayerState implements PlayerView.ControllerVisibilityListener {
    public final ZenroToAdapter.VideoViewHolder state;
    public final ZenroToAdapter player;

    public PlayerState(ZenroToAdapter.VideoViewHolder videoViewHolder, ZenroToAdapter zenroToAdapter) {
        this.state = videoViewHolder;
        this.player = zenroToAdapter;
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        PreviewBinder binder = player.getInfoLayout();
        if (player.getCurrentPosition() == state.getBoundPosition() && binder.isLoaded() && binder.getHorizontalMode()) {
            binder.getHorizontalLayout().setPlayControlVisibility(visibility == View.VISIBLE);
        }
    }
}
