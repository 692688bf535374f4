/*
 * Callback contract through which one TaskResult is delivered to the implementer.
 */
package app.callback;

import result.TaskResult;

public interface ResultListener {
    void onResult(TaskResult result);
}
