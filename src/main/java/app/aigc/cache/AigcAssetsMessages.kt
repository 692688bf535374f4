/*
 * Deferred log-line builders for the AI credits and free-times bookkeeping. Each holds the values
 * it was built with and formats its line only when invoked. AssetsInitMessage with kind 2 instead
 * builds an AwsFileUploader from the AI HTTP client, the S3 upload signer and the app name.
 */
package app.aigc.cache

import app.aws.upload.AwsFileUploader
import selnevia.instagram.video.downloader.photo.aigc.core.AigcExtraInfo

/**
 * Lines of the AI log about the user's AI assets (credits, free times), built only when a log tree
 * takes them. Kind 2 is the lazy start of the AI core's file uploader instead.
 */
class AssetsInitMessage(private val kind: Int) : () -> Any? {
    /**
     * Kinds other than 0 and 2, kind 1 included, give a generic line with the kind number.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> "[Assets] credits and free times loaded from the local store"
        // Every invoke with kind 2 builds a new uploader, so a caller that wants one uploader must
        // keep the result.
        2 -> AwsFileUploader(
            aigcnet.AigcHttpClient().okHttpClient,
            AigcS3Signing.uploadSigner(),
            AigcConfig.getAppName(),
        )
        else -> "[Assets] init kind=$kind"
    }
}

class DeductCreditsMessage(private val amount: Int, private val total: Int) : () -> Any? {
    override fun invoke(): Any? = "[Assets] deduct credits $amount, left $total"
}

class RestorePremiumPackMessage(private val amount: Int, private val total: Int) : () -> Any? {
    override fun invoke(): Any? = "[Assets] restore credits $amount, now $total"
}

class DeductFreeTimesMessage(private val templateType: String, private val info: AigcExtraInfo) : () -> Any? {
    override fun invoke(): Any? = "[Assets] use a free time of $templateType: $info"
}

class RestoreFreeTimesMessage(private val templateType: String, private val info: AigcExtraInfo) : () -> Any? {
    override fun invoke(): Any? = "[Assets] give back a free time of $templateType: $info"
}

/** Lines of the log about the AI core's start, and the callback run when it could not start. */
class MivoViaCoreInitMessage(private val kind: Int) : () -> Any? {
    /**
     * Only kind 3 has its own line; every other kind gives the generic one.
     */
    override fun invoke(): Any? = when (kind) {
        3 -> "[MivoViaCore] link submitted while the AI core starts"
        else -> "[MivoViaCore] init kind=$kind"
    }
}
