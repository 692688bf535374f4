/*
 * A parse failure carrying a numeric code, with a message that may be null.
 */
package com.synerix.android.ump.base.exception

open class BaseParseException(
    @JvmField val code: Int,
    message: String?,
) : Exception(message)
