package app.ins.parse

import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps the Map<String, Any?> type argument at runtime, so Gson can deserialize into
 * it despite erasure.
 */
class MediaMapTypeToken : TypeToken<Map<String, Any?>>()
