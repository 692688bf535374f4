/*
 * Stages of a product load: not started, running, then ended.
 */
package app.billing.query

enum class LoadState {
    Init, Loading, Finish
}
