package app.task.db;

import androidx.compose.runtime.a_2;
import androidx.room.RoomDatabase;

/**
 * Sets savedUri for one task; the URI binds first, then the taskId.
 */
public final class UpdateSavedUriQuery extends a_2 {
    public UpdateSavedUriQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String l() {
        return "UPDATE task_record SET savedUri=? WHERE taskId=?";
    }
}
