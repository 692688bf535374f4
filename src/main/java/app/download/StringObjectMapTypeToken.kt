/*
 * Keeps the generic type Map<String, Any> at runtime, so Gson can deserialize into it despite
 * erasure.
 */
package app.download

import com.google.gson.reflect.TypeToken

class StringObjectMapTypeToken : TypeToken<Map<String, Any>>()
