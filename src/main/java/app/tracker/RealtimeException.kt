/*
 * Same shape as RealtimeError: a Throwable that needs both a message and a cause.
 */
package app.tracker

class RealtimeException(message: String, cause: Throwable) : Throwable(message, cause)
