/*
 * Looks up the parse_info row for one source link and maps it to a ParseInfo, or returns null when
 * no row matches.
 */
package app.purchase

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

/**
 * Lambda-based: query that fetches parse info by source and maps nullable result.
 */
internal class SelectParseInfoBySource(
    private val sourceLink: String
) : (SQLiteConnection) -> ParseInfo? {

    override fun invoke(connection: SQLiteConnection): ParseInfo? {
        val statement = connection.prepare("SELECT * from parse_info WHERE sourceLink=?")
        try {
            // Binds the link to the single placeholder; SQLite binding indices start at 1.
            statement.bindText(1, sourceLink)
            val idx_sourceLink = getColumnIndexOrThrow(statement, "sourceLink")
            val idx_parsedLink = getColumnIndexOrThrow(statement, "parsedLink")
            val idx_parseStatus = getColumnIndexOrThrow(statement, "parseStatus")
            val idx_timestamp = getColumnIndexOrThrow(statement, "timestamp")
            val idx_from = getColumnIndexOrThrow(statement, "from")
            // Only the first row is read, so if several rows share the source link the rest are
            // ignored. A false step() means no match, giving null.
            return if (statement.step()) {
                val _tmpSourceLink: String = statement.getText(idx_sourceLink)
                val _tmpParsedLink: String = statement.getText(idx_parsedLink)
                val _tmpParseStatus: Int = statement.getLong(idx_parseStatus).toInt()
                val _tmpTimestamp: Long = statement.getLong(idx_timestamp)
                val _tmpFrom: String = statement.getText(idx_from)
                ParseInfo(_tmpSourceLink, _tmpParsedLink, _tmpParseStatus, _tmpTimestamp, _tmpFrom)
            } else null
        } finally {
            // The return value is computed before finally closes the statement, so closing does
            // not discard the result.
            statement.close()
        }
    }
}
