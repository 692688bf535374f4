/*
 * Declares three connection states: Idle, Wait and Updated.
 */
package app.billing

enum class ConnectionState {
    Idle,
    Wait,
    Updated
}
