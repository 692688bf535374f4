/*
 * Passes regular files through unchanged and maps everything else to null.
 */
package app.storage3

import java.io.File

class RegularFileFilter :(File) -> File? {
    override fun invoke(file: File): File? = file.takeIf { it.isFile }
}
