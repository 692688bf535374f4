/*
 * Holds a module name together with a URI kept as a plain string.
 */
package com.synerix.android.ixvevex

data class JsModule(
    val name: String,
    val uri: String
)
