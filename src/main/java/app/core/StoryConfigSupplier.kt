/*
 * A supplier typed () -> Any?, so callers get the story JSON untyped and must cast it.
 */
package app.core

/** Reads the remote story settings (kind 1: the "story_config" JSON, "" when unset). */
class StoryConfigSupplier(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = RemoteConfig.getString("story_config", "")
}
