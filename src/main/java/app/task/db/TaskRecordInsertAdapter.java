/*
 * Binds a PhotoEnhanceRecord to a six-column INSERT OR REPLACE on task_record, so a conflicting
 * row is overwritten instead of failing. Room's EntityInsertionAdapter compiles createQuery and
 * calls bind for each entity it inserts.
 */
package app.task.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import enhance.PhotoEnhanceRecord;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class TaskRecordInsertAdapter extends EntityInsertionAdapter {
    public TaskRecordInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `task_record` (`taskId`,`inputUri`,`createAt`,`downloadUrl`,`savedUri`,`needCredits`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // The cast throws ClassCastException for any other entity type.
        PhotoEnhanceRecord record = (PhotoEnhanceRecord) entity;
        // Positions are 1-based and follow the column order in createQuery; taskId and inputUri
        // are never bound as NULL.
        statement.bindString(1, record.getTaskId());
        statement.bindString(2, record.getInputUri());
        statement.bindLong(3, record.getCreatedAt());
        String str = record.getDownloadUrl();
        // Nullable columns take an explicit bindNull.
        if (str == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str);
        }
        String str2 = record.getSavedUri();
        if (str2 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str2);
        }
        statement.bindLong(6, record.getNeedCredits());
    }
}
