package app.purchase

import androidx.sqlite.SQLiteConnection

/**
 * Binds each argument as text, starting at index 1, and executes the statement once.
 */
internal class BatchStatementRunner(
    private val sql: String,
    private val args: ArrayList<String>
) : (SQLiteConnection) -> Unit {

    /**
     * Arguments bind to ?1, ?2... in list order, e.g. [a, b] gives ?1=a, ?2=b.
     */
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare(sql)
        try {
            args.forEachIndexed { index, value ->
                statement.bindText(index + 1, value)
            }
            statement.step()
        } finally {
            // Closed even when binding or stepping throws.
            statement.close()
        }
    }
}
