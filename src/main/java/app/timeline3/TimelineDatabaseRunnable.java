/*
 * Runnable that inserts one InsUpUser through the database's UpUserDao, fetched with getValue on
 * each run. It does no thread switching itself, so the insert happens on whichever thread executes
 * run.
 */
package app.timeline3;

import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase;

import app.timeline2.InsUpUser;

import app.instagram.store.UpUserDao;

public final class TimelineDatabaseRunnable implements Runnable {
    public final InsTimelineDatabase database;
    public final InsUpUser entry;

    @Override
    public final void run() {
        ((UpUserDao)this.database.upUserDao.getValue()).insert(this.entry);
    }

    public TimelineDatabaseRunnable(InsTimelineDatabase insTimelineDatabase, InsUpUser insUpUser) {
        this.database = insTimelineDatabase;
        this.entry = insUpUser;
    }
}
