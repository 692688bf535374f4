package selnevia.instagram.video.downloader.photo.report.model

import zt.b_2

/**
 * Nullable, so a null enable must be handled apart from false.
 */
data class ConfigData(
    @b_2("send_report") val enable: Boolean?
)
