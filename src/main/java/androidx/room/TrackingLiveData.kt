/*
 * Passes the database, container and table names to v0_2 and keeps computeFunction alongside.
 */
package androidx.room

import xa.ComputeFunction

class TrackingLiveData<T>(
    database: RoomDatabase,
    container: k_2,
    tableNames: Array<String>,
    @JvmField val computeFunction: ComputeFunction?
) : v0_2<T>(database, container, tableNames)
