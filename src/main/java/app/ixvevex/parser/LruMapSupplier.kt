/*
 * Creates the string-keyed LruMap, given 16, that caches loaded parser scripts.
 */
package app.ixvevex.parser

import app.cache.LruMap
import com.synerix.android.ump.js_runner.js.JsCode

internal val LruMapSupplier = { LruMap<String, JsCode>(16) }
