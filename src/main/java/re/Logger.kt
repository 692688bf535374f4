/*
 * Logging contract with lazily built message lambdas; the error and exception levels also carry a
 * Throwable.
 */
package re

interface Logger {
    fun logDebug(message: () -> String)

    fun logInfo(message: () -> String)

    fun logWarning(message: () -> String)

    fun logError(throwable: Throwable, message: () -> String)

    fun logException(throwable: Throwable, message: () -> String)
}
