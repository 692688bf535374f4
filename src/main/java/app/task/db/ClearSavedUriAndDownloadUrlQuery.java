/*
 * Holds a reusable Room UPDATE that sets both savedUri and downloadUrl to NULL on the task_record
 * row whose taskId is bound to its single placeholder.
 */
package app.task.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class ClearSavedUriAndDownloadUrlQuery extends SharedSQLiteStatement {
    public ClearSavedUriAndDownloadUrlQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE task_record SET savedUri=NULL, downloadUrl=NULL WHERE taskId=?";
    }
}
