package dbutil

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking as roomPerformBlocking
import androidx.sqlite.SQLiteConnection

/** Room's blocking database access, for the hand-written DAOs. */
object DbAccess {
    /** Runs block on a connection of db (read-only or writing, in a transaction or not) and returns its result. */
    @JvmStatic
    fun <R> performBlocking(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        roomPerformBlocking(db, isReadOnly, inTransaction, block)
}
