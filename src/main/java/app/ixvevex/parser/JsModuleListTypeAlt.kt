/*
 * A second TypeToken that captures the same nullable list of nullable JsModule.
 */
package app.ixvevex.parser

import com.synerix.android.ixvevex.JsModule
import com.google.gson.reflect.TypeToken

internal class JsModuleListTypeAlt
    : TypeToken<List<JsModule?>?>() {
}
