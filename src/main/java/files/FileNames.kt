package files

/** The last path segment of this path or uri without its extension: "abc" for ".../abc.mp4". */
fun String.fileNameWithoutExtension(): String = FileNameUtils.getBaseName(this)

/** The extension of this path or uri's last segment, without the dot; "" when it has none. */
fun String.fileExtension(): String = FileNameUtils.getExtension(this)
