package app.purchase

import androidx.sqlite.SQLiteConnection

/**
 * Deletes the parse info row for the given source link.
 */
internal class DeleteParseInfoBySource(
    private val sourceLink: String
) : (SQLiteConnection) -> Unit {

    /**
     * Removes every matching row; no match is not an error.
     */
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare("DELETE FROM parse_info WHERE sourceLink=?")
        try {
            statement.bindText(1, sourceLink)
            statement.step()
        } finally {
            // Closed even when step throws.
            statement.close()
        }
    }
}
