/*
 * Captures the generic type List<JsModule?>? so that Gson can deserialize JsModule lists.
 */
package app.ixvevex.parser

import com.synerix.android.ixvevex.JsModule
import com.google.gson.reflect.TypeToken

internal class JsModuleListType : TypeToken<List<JsModule?>?>()
