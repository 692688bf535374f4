/*
 * Has one source only, which logs as "ins_home".
 */
package app.welfare.data

/**
 * Where a premium dialog was opened from; events log the lowercased name.
 */
enum class PurchaseSource {
    INS_HOME,
}
