/*
 * Runs a prepared Room query against the DAO's database and maps every returned task_record row to
 * a PhotoEnhanceRecord, giving back an ArrayList. TaskRecordDao passes an instance to
 * CoroutinesRoom.createFlow, which calls call() again whenever task_record changes. The
 * RoomSQLiteQuery is held for the object's lifetime and released in finalize.
 */
package app.task.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import enhance.PhotoEnhanceRecord;

import androidx.room.util.DBUtil;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class QueryAllTaskRecords implements Callable {
    public final TaskRecordDao dao;
    public final RoomSQLiteQuery statement;

    public QueryAllTaskRecords(TaskRecordDao dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.statement = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final Object call() throws Exception {
        Object result;
        Cursor query = DBUtil.query(this.dao.database, this.statement, false);
        try {
            // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow
            // fails at once if any of the six columns is missing from the result.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "taskId");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "inputUri");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "createAt");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "downloadUrl");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "savedUri");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "needCredits");
            // Sized to the row count; an empty table yields an empty list, never null.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String taskId = query.getString(columnIndexOrThrow);
                String inputUri = query.getString(columnIndexOrThrow2);
                long j = query.getLong(columnIndexOrThrow3);
                // downloadUrl and savedUri may be NULL, so isNull is checked before reading;
                // taskId, inputUri, createAt and needCredits are read directly.
                String string = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                String string2 = query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5);
                int i = query.getInt(columnIndexOrThrow6);
                arrayList.add(new PhotoEnhanceRecord(taskId, inputUri, j, string, string2, i));
            }

            result = arrayList;
        } finally {
            // Closed in finally so the cursor is released even when a column lookup or row read
            // throws.
            query.close();
        }
        return result;
    }
}
