/*
 * Exception subclass forwarding a nullable message and cause unchanged to Exception.
 */
package com.synerix.android.cloudbox.exception

class CloudBoxFetchTokenException(message: String?, cause: Throwable?) : Exception(message, cause)
