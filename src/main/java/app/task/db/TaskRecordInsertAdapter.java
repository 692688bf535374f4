package app.task.db;

import androidx.room.RoomDatabase;
import androidx.room.h_2;

import enhance.PhotoEnhanceRecord;

import sqlite.BindableStatement;

/**
 * Writes a PhotoEnhanceRecord into task_record; a row that clashes on a unique key is replaced
 * rather than rejected.
 */
public final class TaskRecordInsertAdapter extends h_2 {
    public TaskRecordInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String l() {
        return "INSERT OR REPLACE INTO `task_record` (`taskId`,`inputUri`,`createAt`,`downloadUrl`,`savedUri`,`needCredits`) VALUES (?,?,?,?,?,?)";
    }

    /**
     * Placeholder indexes 1 to 6 must follow the column list order above. The field createdAt goes
     * into column createAt. A null downloadUrl or savedUri is stored as SQL NULL.
     */
    @Override
    public final void o(BindableStatement statement, Object entity) {
        PhotoEnhanceRecord record = (PhotoEnhanceRecord) entity;
        statement.bindString(1, record.taskId);
        statement.bindString(2, record.inputUri);
        statement.bindLong(3, record.createdAt);
        String str = record.downloadUrl;
        if (str == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str);
        }
        String str2 = record.savedUri;
        if (str2 == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str2);
        }
        statement.bindLong(6, record.needCredits);
    }
}
