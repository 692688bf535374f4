/*
 * Has a single mode, whose value string is what a task sends.
 */
package generation

/**
 * How a generation is billed and run; sent as the task's service mode. Every task that doesn't
 * say otherwise runs in the default mode.
 */
enum class GenerationMode(val value: String) {
    Default("default"),
}
