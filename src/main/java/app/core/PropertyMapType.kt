/*
 * Gson type token for a nullable map from strings to any values.
 */
package app.core

import com.google.gson.reflect.TypeToken

internal class PropertyMapType : TypeToken<Map<String?, Any?>?>()
