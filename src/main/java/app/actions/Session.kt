/*
 * Pairs a coroutine job with the value produced for that run.
 */
package app.actions

import kotlinx.coroutines.Job

internal class Session<T>(val job: Job, val value: T)
