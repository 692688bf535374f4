/*
 * Exception subclass forwarding a nullable message and cause; ERROR_CODE is a compile-time
 * constant.
 */
package com.synerix.android.cloudbox.exception

class CloudBoxErrorResponseException(message: String?, cause: Throwable?) : Exception(message, cause) {

    companion object {
        const val ERROR_CODE = 0
    }
}
