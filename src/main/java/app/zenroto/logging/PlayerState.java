package app.zenroto.logging;

/**
 * Pairs a video view holder with its adapter. Both references are fixed at construction.
 */
public final class PlayerState {
    public final ZenroToAdapter.VideoViewHolder state;
    public final ZenroToAdapter player;

    public PlayerState(ZenroToAdapter.VideoViewHolder videoViewHolder, ZenroToAdapter zenroToAdapter) {
        this.state = videoViewHolder;
        this.player = zenroToAdapter;
    }
}
