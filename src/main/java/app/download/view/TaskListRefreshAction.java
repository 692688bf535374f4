/*
 * Reapplies the adapter's current tasks with its current sortType whatever Boolean arrives.
 * Nothing is done when tasks is null.
 */
package app.download.view;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaskListRefreshAction implements Function1 {

    public final DownloadListAdapter state;

    public TaskListRefreshAction(DownloadListAdapter state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object flag) {
        Boolean value = (Boolean) flag;
        DownloadListAdapter adapter = this.state;
        ArrayList tasks = adapter.tasks;
        if (tasks != null) {
            adapter.setTasks(adapter.sortType, tasks);
        }
        return Unit.INSTANCE;
    }
}
