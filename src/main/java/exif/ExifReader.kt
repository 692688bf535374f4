package exif

import androidx.exifinterface.media.ExifInterface

/** Reads the EXIF data of the image at [path]. */
class ExifReader(private val path: String) {
    /** The EXIF orientation tag (1 normal, 3 upside down, 6 and 8 turned a quarter); 1 when absent. */
    fun readOrientation(): Int =
        ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
}
