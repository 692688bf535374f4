/*
 * Exception with message and cause, plus a CODE constant of zero.
 */
package com.synerix.android.aigc.credit.exception

class OrderAlreadyConsumedException(message: String?, cause: Throwable?) : Exception(message, cause) {
    companion object {
        const val CODE = 0
    }
}
