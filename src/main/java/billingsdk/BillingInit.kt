/*
 * Keeps the billing connection's executor in a volatile field so that any thread reads the latest
 * one; setting null makes getConnection report no connection again.
 */
package billingsdk

import java.util.concurrent.Executor

/**
 * The billing connection's executor, once the connection exists (null before): work for the
 * connection runs there in order.
 */
object BillingInit {
    @Volatile
    private var connection: Executor? = null

    fun getConnection(): Executor? = connection

    fun setConnection(executor: Executor?) {
        connection = executor
    }
}
