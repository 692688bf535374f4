/*
 * Toggles the folded state of a multi-info layout after logging preview_click_fold with the
 * layout's type and data.
 */
package app.zenroto.userinfo;

import android.os.Bundle;
import android.view.View;

import app.download.EventAgent;
import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;

public final class FoldClickListener implements View.OnClickListener {
    public final MultiInfoLayout layout;

    public FoldClickListener(MultiInfoLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        int i = MultiInfoLayout.SEQUENCE;
        MultiInfoLayout layoutState = this.layout;
        Bundle bundle = new Bundle();
        bundle.putString("type", layoutState.type);
        bundle.putString("data", layoutState.data);
        Unit unit = Unit.INSTANCE;
        EventAgent.logEvent("preview_click_fold", bundle);
        // The flag is flipped before updateFoldState, so that call runs when the flag already
        // holds the new state; two clicks bring the layout back to where it started.
        layoutState.isFold = !layoutState.isFold;
        layoutState.updateFoldState();
    }
}
