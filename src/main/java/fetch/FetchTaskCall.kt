/*
 * Callable that hands the settings to the fetch task when the executor runs it.
 */
package fetch

import app.instance.FetchSettings
import app.instance.FetchTask
import java.util.concurrent.Callable

/**
 * Applies the remote-config fetch settings at start. App runs it on the config's executor, so
 * the settings are in place before the first fetch is started.
 */
class FetchTaskCall(private val fetchTask: FetchTask, private val settings: FetchSettings) : Callable<Void?> {
    override fun call(): Void? {
        fetchTask.setConfigSettings(settings)
        // Void? can only hold null, so returning it simply marks the call as done for the
        // executor's future.
        return null
    }
}
