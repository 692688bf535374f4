/*
 * A Function0 with two jobs picked by kind. Kind 0 starts custom folder selection for a
 * SettingsViewModel. Any other kind resets scheduled work for a WorkManagerImpl: it cancels
 * platform jobs, calls into the work database, and then schedules work again with the manager's
 * configuration, database and schedulers.
 */
package app.dialog;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.ViewModelKt;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;
import selnevia.instagram.video.downloader.photo.view.activity.ChooseCustomFolderCoroutine;
import selnevia.instagram.video.downloader.photo.view.activity.SettingsViewModel;
import kotlin.Unit;
import systemjob.JobSchedulerExt;
import systemjob.SystemJobScheduler;
import vmscope.CloseableScope;
import workimpl.Schedulers;
import workimpl.WorkManagerImpl;

public final class TaskInvoker implements Function0 {

    public final int kind;
    public final Object target;

    public TaskInvoker(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                SettingsViewModel settingsViewModel = (SettingsViewModel) obj;
                CloseableScope scope = ViewModelKt.getViewModelScope(settingsViewModel);
                // Starts folder selection on the main dispatcher, in the scope ViewModelKt.getViewModelScope gives for
                // this view model.
                CoroutineLauncher.launch(scope, Dispatchers.getMain(), null, new ChooseCustomFolderCoroutine(settingsViewModel, null), 2);
                return Unit.INSTANCE;
            default:
                WorkManagerImpl workManager = (WorkManagerImpl) obj;
                WorkDatabase workDatabase = workManager.workDatabase;
                Context context = workManager.context;
                // On API 34 and above, every job in the scheduler that
                // JobSchedulerExt.getWmJobScheduler returns for this context is cancelled. Below
                // that level, only the per-job cancelling that follows runs.
                if (Build.VERSION.SDK_INT >= 34) {
                    JobSchedulerExt.getWmJobScheduler(context).cancelAll();
                }
                JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
                // Each pending job found through the system JobScheduler is cancelled by its id; a
                // null or empty list skips the loop entirely.
                ArrayList pendingJobs = SystemJobScheduler.getPendingJobs(context, jobScheduler);
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    for (JobInfo jobInfo : (ArrayList<JobInfo>) pendingJobs) {
                        SystemJobScheduler.cancelJobById(jobScheduler, jobInfo.getId());
                    }
                }
                workDatabase.j().u();
                // Rescheduling comes last, so it happens only after every job found above has been
                // cancelled.
                Schedulers.schedule(workManager.configuration, workDatabase, workManager.schedulers);
                return Unit.INSTANCE;
        }
    }
}
