/*
 * Exception subclass whose nullable message and cause go straight to Exception.
 */
package com.synerix.android.cloudbox.exception

class CloudBoxUploadFailException(message: String?, cause: Throwable?) : Exception(message, cause)
