/*
 * A static, Java-facing forwarder to the top-level custom user id read.
 */
package app.identity

/** The custom user id for callers that name its holder: see [getCustomUserId]. */
object UserIdKt {
    @JvmStatic
    fun getCustomUserId(): String = app.identity.getCustomUserId()
}
