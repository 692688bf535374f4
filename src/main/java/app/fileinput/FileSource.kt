package app.fileinput

import java.io.File

/**
 * Pairs an input file with an optional label that may be null.
 */
class FileSource(
    val inputFile: File,
    val label: String?,
)
