/*
 * Interface exposing display strings, tags, keys and an enabled flag, with a default limit of 7.
 */
package app.state5

interface DisplaySettings {
    fun getTitle(): String
    fun getSubtitle(): String
    fun getIconName(): String
    fun getTags(): List<String>
    fun isEnabled(): Boolean
    fun getDescription(): String
    fun getDefaultLimit(): Int = 7
    fun getKeys(): Set<String>
    fun getLabel(): String
}
