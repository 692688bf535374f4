/*
 * Serves two deferred jobs under one no-argument function. With kind 0 it runs the captured
 * function and returns Unit. With any other kind it treats the captured object as a timeline
 * database and returns a new DAO built on it. The captured object must match the kind, or the cast
 * throws ClassCastException.
 */
package app.purchase.ui;

import app.instagram.store.TimelineDataDaoImpl;
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase_Impl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TimelineDatabaseLambda implements Function0 {
    // Selects which of the bundled actions invoke() runs
    public final int kind;
    public final Object lambda;

    public TimelineDatabaseLambda(Object obj, int i) {
        this.kind = i;
        this.lambda = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.lambda;
        switch (i) {
            case 0:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            default:
                InsTimelineDatabase_Impl it = (InsTimelineDatabase_Impl) obj;
                return new TimelineDataDaoImpl(it);
        }
    }
}
