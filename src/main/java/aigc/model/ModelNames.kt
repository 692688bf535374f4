package aigc.model

import selnevia.instagram.video.downloader.photo.aigc.data.dto.AigcDisplayTemplate

/**
 * The AI core model that a template runs on: its free archive's model for a run paid by an ad,
 * its normal archive's (else the free one's) for a run paid with credits; empty when the template
 * has no detail yet.
 */
fun resolveModelName(template: AigcDisplayTemplate, watchAd: Boolean): String {
    val detail = template.templateDetailData ?: return ""
    val model = if (watchAd) {
        detail.freeArchive?.modelType
    } else {
        detail.normalArchive?.modelType ?: detail.freeArchive?.modelType
    }
    return model?.trim().orEmpty()
}
