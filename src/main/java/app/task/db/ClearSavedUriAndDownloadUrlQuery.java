package app.task.db;

import androidx.compose.runtime.a_2;
import androidx.room.RoomDatabase;

/**
 * Sets both savedUri and downloadUrl to NULL for one taskId and keeps the row.
 */
public final class ClearSavedUriAndDownloadUrlQuery extends a_2 {
    public ClearSavedUriAndDownloadUrlQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String l() {
        return "UPDATE task_record SET savedUri=NULL, downloadUrl=NULL WHERE taskId=?";
    }
}
