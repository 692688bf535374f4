/*
 * A concurrent map, so several parser threads can read and write it without extra locking.
 */
package app.network3

import java.util.concurrent.ConcurrentHashMap

/** User ids of the profiles parsed so far, by user name, for the rest of the process. */
object UserIdCache {
    val userIds = ConcurrentHashMap<String, String>()
}
