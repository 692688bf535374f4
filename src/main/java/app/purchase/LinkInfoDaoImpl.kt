/*
 * Data access for LinkInfo rows in the link_info table, addressed by url. Each public method wraps
 * its work in a connection block and passes it to performBlocking with the database. Writes ask
 * for a writable connection inside a transaction, and reads ask for a read-only connection with no
 * transaction. The three adapters hold the SQL and bind each LinkInfo field to a numbered
 * parameter. They are exposed so that the action classes can reach them through the DAO instance.
 */
package app.purchase

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import com.synerix.android.downloads.db.LinkInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.performBlocking

public class LinkInfoDaoImpl(
    __db: RoomDatabase,
) : LinkInfoDao {
    /**
     * Set from the constructor argument in init; every call in this class runs against it.
     */
    public val __db: RoomDatabase

    /**
     * InsertLinkInfoAction and UpdateLinkInfoAction reach insertAdapter and updateAdapter through
     * the DAO reference they are given.
     */
    public val insertAdapter: LinkInfoInsertAdapter

    public val deleteAdapter: LinkInfoDeleteAdapter

    public val updateAdapter: LinkInfoUpdateAdapter

    /**
     * The adapters keep no state, so one instance of each serves every call.
     */
    init {
        this.__db = __db
        this.insertAdapter = LinkInfoInsertAdapter()
        this.deleteAdapter = LinkInfoDeleteAdapter()
        this.updateAdapter = LinkInfoUpdateAdapter()
    }

    public override fun insert(info: LinkInfo): Unit {
        val _action: (SQLiteConnection) -> Unit = InsertLinkInfoAction(this,info)
        // false and true request a writable connection inside a transaction; the call blocks the
        // current thread until the insert finishes.
        performBlocking(__db, false, true, _action)
    }

    public override fun update(info: LinkInfo): Unit {
        val _action: (SQLiteConnection) -> Unit = UpdateLinkInfoAction(this,info)
        performBlocking(__db, false, true, _action)
    }

    /**
     * The list is passed whole to one action, so all entries are handled within a single
     * transaction.
     */
    public override fun delete(list: List<LinkInfo>): Unit {
        val _action: (SQLiteConnection) -> Unit = InsertParseInfoList(this,list)
        performBlocking(__db, false, true, _action)
    }

    public override fun getAll(): MutableList<LinkInfo> {
        val _action: (SQLiteConnection) -> List<LinkInfo> = SelectAllLinkInfoQuery()
        // performBlocking returns a List, and toMutableList copies it so the caller gets a
        // MutableList it can change.
        return performBlocking(__db, true, false, _action).toMutableList()
    }

    public override fun getBySource(source: String): MutableList<LinkInfo> {
        // Read-only and outside a transaction, like getAll; the result is again copied into a
        // MutableList.
        val _action: (SQLiteConnection) -> List<LinkInfo> = { LinkInfoQuery(source, 0).invoke(it) as List<LinkInfo> }
        return performBlocking(__db, true, false, _action).toMutableList()
    }

    /**
     * Deletes match on url only, so any LinkInfo with the right url removes the stored row,
     * whatever its other fields hold.
     */
    public class LinkInfoDeleteAdapter : EntityDeleteOrUpdateAdapter<LinkInfo>() {
        public override fun createQuery(): String = "DELETE FROM `link_info` WHERE `url` = ?"

        public override fun bind(statement: SQLiteStatement, entity: LinkInfo) {
            statement.bindText(1, entity.url)
        }
    }

    /**
     * Parameter numbers 1 to 14 follow the column list in createQuery; a new column must be added
     * to both, at the same position.
     */
    public class LinkInfoInsertAdapter : EntityInsertAdapter<LinkInfo>() {
        public override fun bind(statement: SQLiteStatement, entity: LinkInfo) {
            // url, source and type are bound without null checks because those entity fields are
            // non-null; each optional field binds SQL NULL when it is null.
            statement.bindText(1, entity.url)
            statement.bindText(2, entity.source)
            val _tmpDisplayUrl: String? = entity.displayUrl
            if (_tmpDisplayUrl == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpDisplayUrl)
            }
            statement.bindText(4, entity.type)
            val _tmpLocalUri: String? = entity.localUri
            if (_tmpLocalUri == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpLocalUri)
            }
            val _tmpAudioUri: String? = entity.audioUri
            if (_tmpAudioUri == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmpAudioUri)
            }
            val _tmpEndCause: Int? = entity.endCause
            if (_tmpEndCause == null) {
                statement.bindNull(7)
            } else {
                // endCause and isSilent are Int? in the entity and are widened to Long for
                // bindLong without loss.
                statement.bindLong(7, _tmpEndCause.toLong())
            }
            val _tmpAudioName: String? = entity.audioName
            if (_tmpAudioName == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpAudioName)
            }
            // fileSize is bound directly with bindLong, so it must be a non-null Long on the
            // entity.
            statement.bindLong(9, entity.fileSize)
            val _tmpFileName: String? = entity.fileName
            if (_tmpFileName == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, _tmpFileName)
            }
            val _tmpTaskId: String? = entity.taskId
            if (_tmpTaskId == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpTaskId)
            }
            val _tmpIsSilent: Int? = entity.isSilent
            if (_tmpIsSilent == null) {
                statement.bindNull(12)
            } else {
                statement.bindLong(12, _tmpIsSilent.toLong())
            }
            val _tmpThumbnailUrl: String? = entity.thumbnailUrl
            if (_tmpThumbnailUrl == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, _tmpThumbnailUrl)
            }
            val _tmpAttachAudioUrl: String? = entity.attachAudioUrl
            if (_tmpAttachAudioUrl == null) {
                statement.bindNull(14)
            } else {
                statement.bindText(14, _tmpAttachAudioUrl)
            }
        }

        /**
         * OR REPLACE means a constraint conflict, such as a repeated key, removes the old row and
         * stores the new one instead of failing.
         */
        public override fun createQuery(): String =
                "INSERT OR REPLACE INTO `link_info` (`url`,`source`,`displayUrl`,`type`,`localUri`,`audioUri`,`endCause`,`audioName`,`fileSize`,`fileName`,`taskId`,`isSilent`,`thumbnailUrl`,`attachAudioUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    }

    public class LinkInfoUpdateAdapter : EntityDeleteOrUpdateAdapter<LinkInfo>() {
        /**
         * OR ABORT cancels this statement when it hits a constraint conflict.
         */
        public override fun createQuery(): String =
                "UPDATE OR ABORT `link_info` SET `url` = ?,`source` = ?,`displayUrl` = ?,`type` = ?,`localUri` = ?,`audioUri` = ?,`endCause` = ?,`audioName` = ?,`fileSize` = ?,`fileName` = ?,`taskId` = ?,`isSilent` = ?,`thumbnailUrl` = ?,`attachAudioUrl` = ? WHERE `url` = ?"

        public override fun bind(statement: SQLiteStatement, entity: LinkInfo) {
            statement.bindText(1, entity.url)
            statement.bindText(2, entity.source)
            val _tmpDisplayUrl: String? = entity.displayUrl
            if (_tmpDisplayUrl == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpDisplayUrl)
            }
            statement.bindText(4, entity.type)
            val _tmpLocalUri: String? = entity.localUri
            if (_tmpLocalUri == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpLocalUri)
            }
            val _tmpAudioUri: String? = entity.audioUri
            if (_tmpAudioUri == null) {
                statement.bindNull(6)
            } else {
                statement.bindText(6, _tmpAudioUri)
            }
            val _tmpEndCause: Int? = entity.endCause
            if (_tmpEndCause == null) {
                statement.bindNull(7)
            } else {
                statement.bindLong(7, _tmpEndCause.toLong())
            }
            val _tmpAudioName: String? = entity.audioName
            if (_tmpAudioName == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpAudioName)
            }
            statement.bindLong(9, entity.fileSize)
            val _tmpFileName: String? = entity.fileName
            if (_tmpFileName == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, _tmpFileName)
            }
            val _tmpTaskId: String? = entity.taskId
            if (_tmpTaskId == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpTaskId)
            }
            val _tmpIsSilent: Int? = entity.isSilent
            if (_tmpIsSilent == null) {
                statement.bindNull(12)
            } else {
                statement.bindLong(12, _tmpIsSilent.toLong())
            }
            val _tmpThumbnailUrl: String? = entity.thumbnailUrl
            if (_tmpThumbnailUrl == null) {
                statement.bindNull(13)
            } else {
                statement.bindText(13, _tmpThumbnailUrl)
            }
            val _tmpAttachAudioUrl: String? = entity.attachAudioUrl
            if (_tmpAttachAudioUrl == null) {
                statement.bindNull(14)
            } else {
                statement.bindText(14, _tmpAttachAudioUrl)
            }
            // The 15th parameter is the WHERE key, taken from the same url as parameter 1. An
            // update can therefore change any column except which row it targets, and a LinkInfo
            // whose url is not stored updates nothing.
            statement.bindText(15, entity.url)
        }
    }
}
