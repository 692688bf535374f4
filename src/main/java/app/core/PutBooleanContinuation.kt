package app.core

/**
 * Writes through the given editor. The key string is converted first, not used directly.
 */
suspend fun putBoolean(editor: o5.a_2, key: String, value: Boolean) {
    val prefKey = o5.f_2.a(key)
    editor.h(prefKey, value)
}
