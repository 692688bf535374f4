/*
 * Executes one prepared DELETE, binding the i-th source string to 1-based parameter i, so the SQL
 * needs one placeholder per string; the statement is closed even if binding or stepping throws.
 */
package app.purchase

import androidx.sqlite.SQLiteConnection

public class DeleteMediaInfoBySourcesQuery(
    public val sql: String,
    public val sourceUrls: List<String>,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare(sql)
        try {
            val iterator = sourceUrls.iterator()
            var mutableIntIterator = 1
            while (iterator.hasNext()) {
                val item = iterator.next()
                statement.bindText(mutableIntIterator, item)
                mutableIntIterator++
            }
            statement.step()
        } finally {
            statement.close()
        }
    }
}
