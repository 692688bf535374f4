/*
 * Returns a message naming the video and audio codecs; a null codec prints as null.
 */
package app.parselog

class OtherQualityCodecLog(
    private val video: String?,
    private val audio: String?
) : () -> Any {

    override fun invoke(): Any {
        return "otherQualityCodec : videoCodec = $video ," +
                "audioCodec = $audio"
    }
}
