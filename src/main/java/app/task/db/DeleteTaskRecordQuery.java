/*
 * Holds a reusable Room statement that deletes the task_record row matching the taskId bound to
 * its only placeholder.
 */
package app.task.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DeleteTaskRecordQuery extends SharedSQLiteStatement {
    public DeleteTaskRecordQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM task_record WHERE taskId=?";
    }
}
