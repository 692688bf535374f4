/*
 * Handles a state callback by posting work for the captured holder and task onto the main thread
 * through MainThreadRunner.
 */
package app.download.view;

import app.download4.DownloadTask;
import click.throttle.MainThreadRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DownloadStateAction implements Function2 {

    public final TaskGridViewHolder owner;
    public final DownloadTask task;

    public DownloadStateAction(TaskGridViewHolder owner, DownloadTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final Object invoke(Object checked, Object updated) {
        ((Boolean) checked).getClass();
        // The updated task is cast but not used. The posted l_2 gets the task captured at
        // construction.
        DownloadTask updatedTask = (DownloadTask) updated;
        MainThreadRunner.runOnMainThread(new androidx.compose.runtime.l_2(1, this.owner, this.task));
        return Unit.INSTANCE;
    }
}
