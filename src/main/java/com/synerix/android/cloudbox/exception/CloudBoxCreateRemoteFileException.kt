/*
 * Exception for failed remote file creation; Factory builds one whose message records entity, URL
 * and response body.
 */
package com.synerix.android.cloudbox.exception

class CloudBoxCreateRemoteFileException(message: String?, cause: Throwable?) :
    Exception(message, cause) {

    companion object {
        const val ERROR_CODE = 0
    }

    object Factory {
        fun create(url: String, bodyString: String?, entity: Any?): CloudBoxCreateRemoteFileException {
            val exceptionMessage = "Create remote file failed: entity=$entity, url=$url bodyString=$bodyString"
            // Created with a null cause.
            return CloudBoxCreateRemoteFileException(exceptionMessage, null)
        }
    }
}
