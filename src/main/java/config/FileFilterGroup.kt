/*
 * A file predicate lambda that accepts every file, whatever kind it was built with.
 */
package config

import java.io.File

/** File filters of the cache cleanup; [kind] 1 (temporary audio) accepts every file, so age alone decides. */
class FileFilterGroup(private val kind: Int) : (File) -> Boolean {
    override fun invoke(file: File): Boolean = true
}
