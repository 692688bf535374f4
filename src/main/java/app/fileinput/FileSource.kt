package app.fileinput

import java.io.File

/**
 * Pairs an input file with an optional label that may be null.
 */
class FileSource(
    val inputFile: File,
    val label: String?,
) : FileInput {
    /** The upload location; an absent label gives "", which the uploader rejects. */
    override val fileType: String get() = label ?: ""
    override val desFile: File get() = inputFile
}
