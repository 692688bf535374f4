/*
 * Loads every parse_info row, newest timestamp first, into ParseInfo objects on the caller's
 * connection, and closes the statement before returning.
 */
package app.purchase

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

/**
 * Lambda-based: query that fetches all parse info and maps to data classes.
 */
internal class SelectAllParseInfoQuery : (SQLiteConnection) -> ArrayList<ParseInfo> {

    override fun invoke(connection: SQLiteConnection): ArrayList<ParseInfo> {
        // DESC puts the largest timestamp first, so a row stamped 200 comes before one stamped
        // 100.
        val statement = connection.prepare("SELECT * from parse_info ORDER BY timestamp DESC")
        val resultList = ArrayList<ParseInfo>()
        try {
            val idx_sourceLink = getColumnIndexOrThrow(statement, "sourceLink")
            val idx_parsedLink = getColumnIndexOrThrow(statement, "parsedLink")
            val idx_parseStatus = getColumnIndexOrThrow(statement, "parseStatus")
            val idx_timestamp = getColumnIndexOrThrow(statement, "timestamp")
            val idx_from = getColumnIndexOrThrow(statement, "from")

            while (statement.step()) {
                // All five columns are read with no NULL check, so each ParseInfo field receives
                // the stored value directly.
                val _tmpSourceLink: String = statement.getText(idx_sourceLink)
                val _tmpParsedLink: String = statement.getText(idx_parsedLink)
                // parseStatus is stored as an integer and narrowed from Long to Int.
                val _tmpParseStatus: Int = statement.getLong(idx_parseStatus).toInt()
                val _tmpTimestamp: Long = statement.getLong(idx_timestamp)
                val _tmpFrom: String = statement.getText(idx_from)
                val item = ParseInfo(_tmpSourceLink, _tmpParsedLink, _tmpParseStatus, _tmpTimestamp, _tmpFrom)
                resultList.add(item)
            }
        } finally {
            statement.close()
        }
        return resultList
    }
}
