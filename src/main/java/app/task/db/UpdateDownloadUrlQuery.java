/*
 * Holds a reusable Room UPDATE on task_record; placeholder 1 takes the new downloadUrl,
 * placeholder 2 the taskId.
 */
package app.task.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class UpdateDownloadUrlQuery extends SharedSQLiteStatement {
    public UpdateDownloadUrlQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE task_record SET downloadUrl=? WHERE taskId=?";
    }
}
