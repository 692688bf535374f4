package app.task.db;

import androidx.compose.runtime.a_2;
import androidx.room.RoomDatabase;

/**
 * Sets downloadUrl for one task; the URL binds first, then the taskId.
 */
public final class UpdateDownloadUrlQuery extends a_2 {
    public UpdateDownloadUrlQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String l() {
        return "UPDATE task_record SET downloadUrl=? WHERE taskId=?";
    }
}
