package media.codec

/**
 * Holds several small function bodies; [kind] selects the one that runs.
 */
class VideoEncoderTask(val target: Any?, val kind: Int) : () -> Any? {

    /**
     * Kind 1, the log line of a preview task that is not found, is the one the app uses: target
     * is the task id. The other kinds R8 had merged in here are in EncoderLambdas.kt, out of the
     * build; asking for one of them throws IllegalArgumentException.
     */
    override fun invoke(): Any? {
        return when (kind) {
            1 -> "[Preview] Task not found: " + (target as String)

            else -> throw IllegalArgumentException("VideoEncoderTask: unknown kind $kind")
        }
    }
}
