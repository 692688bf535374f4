/*
 * Builds log text on demand from a held argument, with the int kind choosing the branch and fixing
 * the type arg must have. A mismatched pair fails with ClassCastException inside invoke, not in
 * the constructor. Nothing is formatted until invoke runs, so the text is only built when a caller
 * asks for it.
 */
package app.core;

import android.app.Activity;
import android.view.MotionEvent;

import selnevia.instagram.video.downloader.photo.view.view.DownloadButton;

import app.format.EnumFormatter;

import app.zenroto.logging.ZenroToAdapter;

/**
 * kind selects the message; every value above 1 expects a ZenroToAdapter.VideoViewHolder as
 * arg.
 */
public final class ActivityDestroyedLogger implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object arg;

    public ActivityDestroyedLogger(Object t, int i) {
        this.kind = i;
        this.arg = t;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object arg = this.arg;
        switch (kind) {
            case 0:
                return "onActivityDestroyed:  activity: " + ((Activity) arg);
            case 1:
                MotionEvent event = (MotionEvent) arg;
                int downloadFlag = DownloadButton.DEFAULT_FLAGS;
                // The event's action code goes to EnumFormatter.format together with the prefix
                // text.
                return EnumFormatter.format(event.getAction(), "onTouchEvent: event.action: ");
            default:
                ZenroToAdapter.VideoViewHolder holder = (ZenroToAdapter.VideoViewHolder) arg;
                // The player is read when invoke runs, so the message shows whatever
                // holder.getPlayer() returns then, not when this object was built.
                return "ZenroToActivityTT:: release: player: " + holder.getPlayer();
        }
    }
}
