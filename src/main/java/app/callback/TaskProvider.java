/*
 * Pairs a getter for a Play services Task with a setter for a ResultListener.
 */
package app.callback;

import com.google.android.gms.tasks.Task;

public interface TaskProvider {
    void setListener(ResultListener listener);
    Task getTask();
}
