/*
 * A default value factory for composition locals that always throws, naming the missing local.
 */
package app.locals

/**
 * The default factory of the app's composition locals that must be provided: reading one with
 * no provider above it is a mistake, reported with the local's name.
 */
class CompositionLocalDefaults(private val kind: Int) : () -> Nothing {
    override fun invoke(): Nothing {
        // Kind 2 gives "LocalAppColorScheme not provided", and kind 5 gives "CompositionLocal #5
        // not provided".
        val name = when (kind) {
            2 -> "LocalAppColorScheme"
            else -> "CompositionLocal #$kind"
        }
        throw IllegalStateException("$name not provided")
    }
}
