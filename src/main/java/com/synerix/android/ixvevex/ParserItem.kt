/*
 * Describes one parser by name and supported type, with mutable weight, timeout, priority and
 * primary flag that have defaults; its uri, JsCode and proxy download flag all default to null.
 */
package com.synerix.android.ixvevex

import com.synerix.android.ump.js_runner.js.JsCode

data class ParserItem(
    var name: String,
    var weight: Int = 1,
    var timeout: Int = 10,
    var priority: Int = 1,
    var supportType: String,
    var isPrimary: Boolean = false,
    var uri: String? = null,
    var code: JsCode? = null,
    var supportProxyDownloadUrl: Boolean? = null,
)
