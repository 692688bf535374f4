/*
 * Turns a byte count into a two-decimal size string in binary units, for example 1536 gives
 * "1.50KB"; String.format uses the default locale's decimal separator.
 */
package app.download

object FileSizeFormatter {

    fun formatSize(fileSize: Long): String {
        return when {
            // Zero or negative sizes give an empty string.
            fileSize <= 0 -> {
                ""
            }

            fileSize >= 1073741824 -> {
                String.format("%.2f",fileSize.toFloat() / 1073741824) + "GB"
            }

            fileSize >= 1048576 -> {
                String.format("%.2f",fileSize.toFloat() / 1048576) + "MB"
            }

            fileSize >= 1024 -> {
                String.format("%.2f",fileSize.toFloat() / 1024) + "KB"
            }

            else -> {
                "${fileSize.toFloat()}B"
            }
        }
    }
}
