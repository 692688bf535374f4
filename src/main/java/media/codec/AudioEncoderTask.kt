package media.codec

import android.media.MediaCodec
import android.media.MediaFormat

import java.io.File

import model.TrackType

/**
 * Holds several small function bodies; [kind] selects the one that runs.
 */
class AudioEncoderTask(val target: Any?, val kind: Int) : () -> Any? {

    /**
     * target must be a CodecSession for kind 0 and a File otherwise. Anything else throws
     * ClassCastException.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val format = (target as CodecSession).tracks.outputFormats.valueFor(TrackType.AUDIO) as MediaFormat
                // Throws if the audio output format has no mime entry.
                val codec = MediaCodec.createEncoderByType(format.getString("mime")!!)
                // Flag 1 configures an encoder. With no surface, this queue gets no surface pair.
                codec.configure(format, null, null, 1)
                CodecSession.CodecBufferQueue(codec, null, null)
            }

            else -> {
                val file = target as File
                "[Preview] download ok: ${file.length()} bytes -> ${file.path}"
            }
        }
    }
}
