/*
 * Holds one callback at a time; a later assignment replaces the earlier one, and null clears it.
 */
package resume

/**
 * The "resume all" action of the download list, when a screen has registered one; the list runs
 * it after a download succeeded for a user with an entitlement.
 */
object ResumeAllHolder {
    @JvmStatic
    var callback: (() -> Unit)? = null
}
