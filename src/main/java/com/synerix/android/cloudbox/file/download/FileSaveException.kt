/*
 * Exception subclass with only a nullable message and no cause parameter.
 */
package com.synerix.android.cloudbox.file.download

class FileSaveException(message: String?) : Exception(message)
