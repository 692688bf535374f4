/*
 * Holds a process-wide mutable retry counter that starts at zero.
 */
package media.files

object MediaConstants {
    var retryCount = 0
}
