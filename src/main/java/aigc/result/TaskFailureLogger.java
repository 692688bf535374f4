/*
 * Callback with two modes chosen by kind. Kind 0 records an "ai_report_click" event and then sets
 * a Compose MutableState to true. Any other kind treats target as a DownloadTask and returns a log
 * line that identifies that exact instance.
 */
package aigc.result;

import androidx.compose.runtime.MutableState;

import app.download.EventAgent;
import app.download4.DownloadTask;
import app.init2.AppDependencyProvider;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class TaskFailureLogger implements Function0 {
    public final int kind;

    public TaskFailureLogger(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final Object target;

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0 -> {
                MutableState state = (MutableState) target;
                AppDependencyProvider appDependencyProvider = EventAgent.logger;
                // The event is logged through the static EventAgent.logEvent with null parameters
                // before the state is set to Boolean.TRUE.
                EventAgent.logEvent("ai_report_click", null);
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default -> {
                DownloadTask downloadTask = (DownloadTask) target;
                StringBuilder sb = new StringBuilder("Flow: failTaskFlow -> @");
                // identityHashCode tags the object instance, so two tasks with equal toString
                // output are still told apart, giving "Flow: failTaskFlow -> @" plus that number,
                // a space and the task's text.
                sb.append(System.identityHashCode(downloadTask));
                sb.append(" ");
                sb.append(downloadTask);
                return sb.toString();
            }
        }
    }
}
