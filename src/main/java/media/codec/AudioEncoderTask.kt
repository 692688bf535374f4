package media.codec

import java.io.File

/**
 * Holds several small function bodies; [kind] selects the one that runs.
 */
class AudioEncoderTask(val target: Any?, val kind: Int) : () -> Any? {

    /**
     * Every kind but 0 is the log line of a finished preview download: target must be the File.
     * Kind 0, the Transcoder library's audio encoder factory that R8 had merged in here, is in
     * EncoderLambdas.kt, out of the build; asking for it throws IllegalArgumentException.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> throw IllegalArgumentException("AudioEncoderTask: kind 0 is not built")

            else -> {
                val file = target as File
                "[Preview] download ok: ${file.length()} bytes -> ${file.path}"
            }
        }
    }
}
