/*
 * Adapts a target and a selector to a no-argument Kotlin function. Kinds 0 to 2 return the result
 * of Ce.b, run a wrapped function, or look up a button text view. Any higher kind returns a DAO
 * from the timeline database.
 */
package app.callbacks2;

import android.widget.TextView;

import app.ads.family.FamilyCustomView;

import com.inmobi.media.Ce;

import kotlin.jvm.functions.Function0;

import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase;

import kotlin.Unit;

/**
 * Returns one of several values selected by {@code kind}.
 */
public final class ViewInvoker implements Function0 {
    public final int kind;
    public final Object target;

    public ViewInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override 
    public Object invoke() {
        int localKind = this.kind;
        Object localTarget = this.target;
        switch(localKind) {
            case 0: {
                return Ce.b((Ce) localTarget);
            }
            case 1: {
                ((Function0) localTarget).invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                // Looks up the action button inside the custom view. If no view has that id, the
                // result is null; a view of another type throws ClassCastException.
                return (TextView) ((FamilyCustomView) localTarget).findViewById(
                        instagram.video.downloader.story.saver.ig.R.id.tvActionBtn);
            }
            default: {
                // Any kind above 2 requires the target to be an InsTimelineDatabase.
                InsTimelineDatabase insTimelineDatabase = (InsTimelineDatabase) localTarget;
                InsTimelineDatabase.Companion companion = InsTimelineDatabase.Companion;
                return insTimelineDatabase.upUserDao();
            }
        }
    }
}
