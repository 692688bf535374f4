/*
 * Exception for a failed pre-upload; Factory formats entity, URL and body into the message with no
 * cause.
 */
package com.synerix.android.cloudbox.exception

class CloudBoxPreUploadFailException(message: String?, cause: Throwable?) :
    Exception(message, cause) {

    companion object {
        const val ERROR_CODE = 0
    }

    object Factory {
        fun create(url: String, bodyString: String?, entity: Any?): CloudBoxPreUploadFailException {
            // A null bodyString or entity appears as "null".
            val exceptionMessage = "Pre upload failed: entity=$entity, url=$url bodyString=$bodyString"
            return CloudBoxPreUploadFailException(exceptionMessage, null)
        }
    }
}
