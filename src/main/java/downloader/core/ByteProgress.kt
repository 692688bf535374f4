/*
 * Holds a byte count done so far and its expected total.
 */
package downloader.core

class ByteProgress {

    var bytesDone = 0L
    var bytesTotal = 0L

}
