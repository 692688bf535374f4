/*
 * Lists four connection states: waiting to connect, started, succeeded and failed.
 */
package app.billing

enum class ConnectionState2 {
    WAIT_FOR_CONNECT,
    START,
    SUCCESS,
    FAILURE
}
