/*
 * Stores InsUpUser records in the SQLite table ins_up_user through Room, implementing UpUserDao.
 * insert and delete pass the entity to a private adapter. That adapter supplies the SQL and binds
 * fields to numbered placeholders, and each call runs inside a write transaction on the shared
 * RoomDatabase. getAll prepares its own SELECT and rebuilds each row into an InsUpUser. userName
 * is the only column read back without a null check and is the value deletes and updates match on.
 */
package app.instagram.store

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import app.timeline2.InsUpUser

/**
 * __db is internal rather than private, so other code in the same module can reach this database
 * handle.
 */
@Suppress("NAME_SHADOWING", "LocalVariableName") public class UpUserDaoImpl(
    internal val __db: RoomDatabase,
) : UpUserDao {
    private val __insertAdapterOfInsUpUser: EntityInsertAdapter<InsUpUser> =
            UpUserInsertAdapter()

    /**
     * Deletes match on userName; the update adapter binds userName both as the new value and as
     * the WHERE key, so it cannot rename a row.
     */
    private val __deleteAdapterOfInsUpUser: EntityDeleteOrUpdateAdapter<InsUpUser> =
            UpUserDeleteAdapter()

    private val __updateAdapterOfInsUpUser: EntityDeleteOrUpdateAdapter<InsUpUser> =
            UpUserUpdateAdapter()

    /**
     * Runs as a write in a transaction; with INSERT OR REPLACE, a row that conflicts on a unique
     * key is replaced instead of raising an error.
     */
    override fun insert(`data`: InsUpUser?): Unit = performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfInsUpUser.insert(_connection, `data`)
    }

    /**
     * Removes the row with the same userName, whatever the other fields of data hold.
     */
    override fun delete(`data`: InsUpUser?): Unit = performBlocking(__db, false, true) { _connection ->
        __deleteAdapterOfInsUpUser.handle(_connection, `data`)
    }

    /**
     * Returns every stored user in the order SQLite yields them; an empty table gives an empty
     * list.
     */
    override fun getAll(): List<InsUpUser> {
        val _sql: String = "SELECT * from ins_up_user"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Columns are looked up by name once, and getColumnIndexOrThrow fails before any
                // row is read if the schema lacks one.
                val _columnIndexOfUserName: Int = getColumnIndexOrThrow(_stmt, "userName")
                val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
                val _columnIndexOfFullName: Int = getColumnIndexOrThrow(_stmt, "fullName")
                val _columnIndexOfProfilePicUrl: Int = getColumnIndexOrThrow(_stmt, "profilePicUrl")
                val _columnIndexOfFansCount: Int = getColumnIndexOrThrow(_stmt, "fansCount")
                val _result: MutableList<InsUpUser> = mutableListOf()
                while (_stmt.step()) {
                    val _item: InsUpUser
                    val _tmpUserName: String
                    // userName is read without a null check because the InsUpUser constructor
                    // takes it as non-null.
                    _tmpUserName = _stmt.getText(_columnIndexOfUserName)
                    // Each remaining column is nullable, so isNull is tested first and SQL NULL
                    // maps to Kotlin null.
                    val _tmpUserId: String?
                    if (_stmt.isNull(_columnIndexOfUserId)) {
                        _tmpUserId = null
                    } else {
                        _tmpUserId = _stmt.getText(_columnIndexOfUserId)
                    }
                    val _tmpFullName: String?
                    if (_stmt.isNull(_columnIndexOfFullName)) {
                        _tmpFullName = null
                    } else {
                        _tmpFullName = _stmt.getText(_columnIndexOfFullName)
                    }
                    val _tmpProfilePicUrl: String?
                    if (_stmt.isNull(_columnIndexOfProfilePicUrl)) {
                        _tmpProfilePicUrl = null
                    } else {
                        _tmpProfilePicUrl = _stmt.getText(_columnIndexOfProfilePicUrl)
                    }
                    // fansCount keeps its full 64-bit range as Long?, and a NULL count stays null
                    // rather than becoming 0.
                    val _tmpFansCount: Long?
                    if (_stmt.isNull(_columnIndexOfFansCount)) {
                        _tmpFansCount = null
                    } else {
                        _tmpFansCount = _stmt.getLong(_columnIndexOfFansCount)
                    }
                    // The arguments must keep the order userName, userId, fullName, profilePicUrl,
                    // fansCount.
                    _item = InsUpUser(_tmpUserName,_tmpUserId,_tmpFullName,_tmpProfilePicUrl,_tmpFansCount)
                    _result.add(_item)
                }
                _result
            } finally {
                // Closing in finally releases the statement even if row mapping throws.
                _stmt.close()
            }
        }
    }

    /**
     * Placeholders 1 through 5 follow the column list: userName, userId, fullName, profilePicUrl,
     * fansCount.
     */
    private class UpUserInsertAdapter : EntityInsertAdapter<InsUpUser>() {
        protected override fun createQuery(): String =
                "INSERT OR REPLACE INTO `ins_up_user` (`userName`,`userId`,`fullName`,`profilePicUrl`,`fansCount`) VALUES (?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: InsUpUser) {
            statement.bindText(1, entity.userName)
            val _tmpUserId: String? = entity.userId
            if (_tmpUserId == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpUserId)
            }
            val _tmpFullName: String? = entity.fullName
            if (_tmpFullName == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpFullName)
            }
            val _tmpProfilePicUrl: String? = entity.profilePicUrl
            if (_tmpProfilePicUrl == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpProfilePicUrl)
            }
            val _tmpFansCount: Long? = entity.fansCount
            // A null count is stored as NULL, not 0, so getAll can tell an unknown count from
            // zero.
            if (_tmpFansCount == null) {
                statement.bindNull(5)
            } else {
                statement.bindLong(5, _tmpFansCount)
            }
        }
    }

    /**
     * Only userName is bound, so the delete ignores every other field of the entity.
     */
    private class UpUserDeleteAdapter : EntityDeleteOrUpdateAdapter<InsUpUser>() {
        protected override fun createQuery(): String =
                "DELETE FROM `ins_up_user` WHERE `userName` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: InsUpUser) {
            statement.bindText(1, entity.userName)
        }
    }

    /**
     * OR ABORT stops this statement on a constraint violation; the first five bindings repeat the
     * insert adapter's order.
     */
    private class UpUserUpdateAdapter : EntityDeleteOrUpdateAdapter<InsUpUser>() {
        protected override fun createQuery(): String =
                "UPDATE OR ABORT `ins_up_user` SET `userName` = ?,`userId` = ?,`fullName` = ?,`profilePicUrl` = ?,`fansCount` = ? WHERE `userName` = ?"

        protected override fun bind(statement: SQLiteStatement, entity: InsUpUser) {
            statement.bindText(1, entity.userName)
            val _tmpUserId: String? = entity.userId
            if (_tmpUserId == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpUserId)
            }
            val _tmpFullName: String? = entity.fullName
            if (_tmpFullName == null) {
                statement.bindNull(3)
            } else {
                statement.bindText(3, _tmpFullName)
            }
            val _tmpProfilePicUrl: String? = entity.profilePicUrl
            if (_tmpProfilePicUrl == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpProfilePicUrl)
            }
            val _tmpFansCount: Long? = entity.fansCount
            if (_tmpFansCount == null) {
                statement.bindNull(5)
            } else {
                statement.bindLong(5, _tmpFansCount)
            }
            // Parameter 6 feeds WHERE userName = ? and takes the same value as parameter 1.
            statement.bindText(6, entity.userName)
        }
    }
}
