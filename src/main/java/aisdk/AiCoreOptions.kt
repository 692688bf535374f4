package aisdk

/**
 * How the AI core runs its tasks: how often it asks the server about a running task, and after how
 * long a task that never finishes counts as timed out.
 */
class AiCoreOptions(
    val pollIntervalMillis: Long = 5_000L,
    val taskTimeoutMillis: Long = 30 * 60_000L,
)
