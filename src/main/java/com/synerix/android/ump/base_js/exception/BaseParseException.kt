/*
 * A parse failure carrying a numeric code, with a required non-null message.
 */
package com.synerix.android.ump.base_js.exception

open class BaseParseException(
    @JvmField val code: Int, message: String
) : Exception(message)
