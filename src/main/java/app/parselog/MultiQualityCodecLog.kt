/*
 * Returns a parseMultiQualityVideo message showing codecs and, in brackets, qualityLabel, which
 * prints as null when absent, followed by responseExtra unchanged.
 */
package app.parselog

class MultiQualityCodecLog(
    private val codecs: String,
    private val qualityLabel: String?,
    private val responseExtra: String
) : () -> Any {

    override fun invoke(): Any {
        return "parseMultiQualityVideo >> codecs = $codecs [$qualityLabel]," +
                responseExtra
    }
}
