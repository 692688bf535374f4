/*
 * Maps the two template kinds to API type values from GenerationType and to the names used in
 * event logs.
 */
package app.aigc

import generation.GenerationType

enum class AigcTemplateType(val apiTemplateType:String) {
    ImageToVideo(GenerationType.MivoViaI2V.value),
    ImageToImage(GenerationType.AIGeneral.value);


    val  eventLogType:String
    get() = when(this){
        ImageToImage -> "image"
        ImageToVideo -> "video"
    }
    companion object TemplateTypeResolver{
        /**
         * Null or blank names count as video; a name containing "image" or "general" in any case
         * counts as image, so "Anime General" gives "image" and "Dance" gives "video".
         */
        internal fun resolveEventLogType(templateName: String?): String =
            if (templateName.isNullOrBlank()) {
                ImageToVideo.eventLogType
            } else {
                val hasImageHint =
                    templateName.contains("image", ignoreCase = true) ||
                            templateName.contains("General", ignoreCase = true)
                if (hasImageHint) ImageToImage.eventLogType else ImageToVideo.eventLogType
            }
    }
}
