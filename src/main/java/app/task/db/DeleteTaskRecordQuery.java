package app.task.db;

import androidx.compose.runtime.a_2;
import androidx.room.RoomDatabase;

/**
 * Removes the row for one taskId; if no row matches, nothing is deleted.
 */
public final class DeleteTaskRecordQuery extends a_2 {
    public DeleteTaskRecordQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String l() {
        return "DELETE FROM task_record WHERE taskId=?";
    }
}
