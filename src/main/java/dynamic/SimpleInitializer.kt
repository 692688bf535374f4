/*
 * Each call makes a new TaggedLogger with the tag "storage-report".
 */
package dynamic

import app.core.TaggedLogger

/** Makes the log of the storage report (kind 1). */
class SimpleInitializer(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = TaggedLogger("storage-report")
}
