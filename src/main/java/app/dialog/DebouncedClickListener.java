/*
 * A click listener with two modes set by kind. Kind 0 guards a ZenroToGuideDialog: only when
 * elapsedRealtimeNanos minus the dialog's startTime reaches 2000 does it forward the click to the
 * guide listener, if one is set, and dismiss the dialog. Earlier clicks are dropped without any
 * effect. Any other kind drives a PlayerControlViewLayoutManager's overflow animations.
 */
package app.dialog;

import android.os.SystemClock;
import android.view.View;

import app.playcontrol.PlayerControlViewLayoutManager;
import app.executor.BackgroundExecutor;
import instagram.video.downloader.story.saver.ig.R;
import zenroto.GuideClickListener;

public final class DebouncedClickListener implements View.OnClickListener {

    public final int kind;
    public final Object target;

    public DebouncedClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                ZenroToGuideDialog dialog = (ZenroToGuideDialog) obj;
                if (SystemClock.elapsedRealtimeNanos() - dialog.startTime >= 2000) {
                    GuideClickListener guide = dialog.guide;
                    if (guide != null) {
                        guide.onClick(view);
                    }
                    BackgroundExecutor.dismissSafely(dialog);
                    return;
                }
                return;
            default:
                PlayerControlViewLayoutManager layoutManager = (PlayerControlViewLayoutManager) obj;
                // Hide callbacks are reset on every click, before the view id is checked, so ids
                // other than the two overflow buttons get that reset and nothing else.
                layoutManager.resetHideCallbacks();
                if (view.getId() == R.id.exo_overflow_show) {
                    layoutManager.overflowShowAnimator.start();
                    return;
                } else {
                    if (view.getId() == R.id.exo_overflow_hide) {
                        layoutManager.overflowHideAnimator.start();
                        return;
                    }
                    return;
                }
        }
    }
}
