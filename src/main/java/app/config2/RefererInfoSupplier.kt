/*
 * get casts source to InstallReferrerMgr, so source must be set first; missing referrer data gives
 * an empty list.
 */
package app.config2

import app.installreferrer.InstallReferrerMgr

class RefererInfoSupplier {
    @JvmField
    var source: Any? = null

    suspend fun get(): List<Any?> {
        val keyValues = (source as InstallReferrerMgr).getReferrerKeyValues()
        return (keyValues ?: emptySet()).toList()
    }
}
