package app.ui.dialogs

import app.download4.TaskSource

/**
 * Shared initializer; [kind] selects which body runs against [target].
 */
class HotTemplateTask(private val target: Any?, private val kind: Int) : () -> Any? {

    /**
     * Each branch casts target to its own type, so a kind that doesn't match the target throws
     * ClassCastException.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 is true only for data whose source is PARSE_FHD.
            0 -> (target as ParseStatusData).from == TaskSource.PARSE_FHD.toString()
            else -> "[HotTemplate] directGenerate failed: " + (target as String)
        }
    }
}
