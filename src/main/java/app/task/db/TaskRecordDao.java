/*
 * Gives access to the task_record table of PhotoEnhanceDb. insert writes one PhotoEnhanceRecord
 * through TaskRecordInsertAdapter inside its own transaction, and getClient returns a Flow that
 * re-runs a newest-first SELECT whenever the table changes.
 */
package app.task.db;

import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import com.synerix.android.aigc.photoenhance.data.db.PhotoEnhanceDb;

import kotlinx.coroutines.flow.Flow;

public final class TaskRecordDao implements ClientProvider {
    public final RoomDatabase database;
    private final TaskRecordInsertAdapter insertAdapter;

    public TaskRecordDao(PhotoEnhanceDb database) {
        this.database = database;
        this.insertAdapter = new TaskRecordInsertAdapter(database);
        new UpdateSavedUriQuery(database);
        new ClearSavedUriAndDownloadUrlQuery(database);
        new UpdateDownloadUrlQuery(database);
        new DeleteTaskRecordQuery(database);
    }

    /**
     * Writes one record (a finished photo enhance); a record with the same taskId is replaced.
     */
    public final void insert(enhance.PhotoEnhanceRecord record) {
        // Room throws here if a suspending transaction is open, because the blocking transaction
        // below would nest inside it.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(record);
            this.database.setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful was reached; an exception from insert
            // leaves the write rolled back.
            this.database.endTransaction();
        }
    }

    @Override
    public final Flow<java.util.List<enhance.PhotoEnhanceRecord>> getClient() {
        // No bind arguments; createAt descending puts the newest record first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM task_record ORDER BY createAt DESC", 0);
        // Observing task_record makes the Flow re-query after any write to that table.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"task_record"}, new QueryAllTaskRecords(this, query));
    }
}
