package androidx.media3.common.util

import java.io.BufferedReader
import java.io.Reader
import java.io.StringWriter
import java.util.ArrayList
import kotlin.math.floor
import kotlin.math.min
import speed.PlaybackSpeedProfile

object PlaybackUtil {

    /**
     * Returns the length of the first [refTimeUs] of [playbackSpeedProfile] once the speeds of the
     * profile are applied, rounded down.
     */
    @JvmStatic
    fun computeMediaDurationUs(playbackSpeedProfile: PlaybackSpeedProfile, refTimeUs: Long): Long {
        var currentRefTimeUs: Long = 0
        // Summed as a Double so fractional segment lengths survive until the single floor at the
        // end.
        var result: Double = 0.0
        // Each pass covers one constant-speed segment. A refTimeUs of 0 or less skips the loop and
        // returns 0.
        while (currentRefTimeUs < refTimeUs) {
            val nextRefTimeUs = playbackSpeedProfile.getNextSpeedChangeTimeUs(currentRefTimeUs)
            // -9223372036854775807 means that the speed does not change again.
            val endTimeUs = if (nextRefTimeUs == -9223372036854775807L) Long.MAX_VALUE else nextRefTimeUs
            val endRefTimeUs = min(endTimeUs, refTimeUs)

            val speedUs = playbackSpeedProfile.getSpeed(currentRefTimeUs)

            // E.g. refTimeUs 3000, speed 2 until 1000 and then 1: 1000 / 2 + 2000 / 1 = 2500.
            result += (endRefTimeUs - currentRefTimeUs).toDouble() / speedUs.toDouble()
            // May jump past refTimeUs, or to Long.MAX_VALUE, which is what ends the loop.
            currentRefTimeUs = endTimeUs
        }
        return floor(result).toLong()
    }

    /**
     * Returns the position at which [playbackSpeedProfile] next changes its speed after
     * [mediaTimeUs], or -1 if the speed does not change again.
     */
    @JvmStatic
    fun getNextPlayoutChangeUs(
        periodIndex: Int,
        mediaTimeUs: Long,
        playbackSpeedProfile: PlaybackSpeedProfile
    ): Long {
        a_2.a(mediaTimeUs >= 0)
        a_2.a(periodIndex > 0)
        val refTimeUs = a1_2.b0(periodIndex, mediaTimeUs)
        val nextRefTimeUs = playbackSpeedProfile.getNextSpeedChangeTimeUs(refTimeUs)
        return if (nextRefTimeUs == -9223372036854775807L) -1 else a1_2.q(periodIndex, nextRefTimeUs)
    }

    /** Reads all lines from the [BufferedReader] and closes it.  */
    @JvmStatic
    fun readLines(resourceReader: BufferedReader): ArrayList<String> {
        val lines = ArrayList<String>()
        // use closes the reader even when reading throws. Empty input gives an empty list.
        resourceReader.use { reader ->
            for (line in reader.lineSequence()) {
                lines.add(line)
            }
        }
        return lines
    }

    /** Reads all of the text from the [Readable] as a string.  */
    @JvmStatic
    fun readText(readable: Reader): String {
        val writable = StringWriter()
        // Reads in 8192-char chunks until read returns -1. The reader is left open.
        val buf = CharArray(8192)
        var read = readable.read(buf)
        while (read >= 0) {
            writable.write(buf, 0, read)
            read = readable.read(buf)
        }
        return writable.toString()
    }
}
