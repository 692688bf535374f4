/*
 * Produces the debug message for RecentlyItemView.updateInfo; the status values are captured when
 * it is created, and the text is built only when invoke is called.
 */
package selnevia.instagram.video.downloader.photo.view.view;

import task.DownloadTaskVO;

import com.liulishuo.okdownload.StatusUtil;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UpdateInfoLogger extends Lambda implements Function0 {
    public final DownloadTaskVO taskVO;
    public final StatusUtil.Status status;
    public final Integer endCauseCode;
    public final boolean running;
    public final boolean completed;
    public final boolean fileNotFound;

    public UpdateInfoLogger(DownloadTaskVO downloadTaskVO, StatusUtil.Status status, Integer num, boolean running, boolean completed, boolean fileNotFound) {
        super(0);
        this.taskVO = downloadTaskVO;
        this.status = status;
        this.endCauseCode = num;
        this.running = running;
        this.completed = completed;
        this.fileNotFound = fileNotFound;
    }

    @Override
    public final Object invoke() {
        // isLocalExists is read from the task at invoke time, not captured. A sample result is
        // updateInfo: isLocalExists: true status: COMPLETED, endCause: null, isTaskRunning: false,
        // isTaskComplete: true, isFileNotFound: false.
        return new StringBuilder().append("updateInfo: isLocalExists: ").append(this.taskVO.isLocalExists).append(" status: ").append(this.status).append(", endCause: ").append(this.endCauseCode).append(", isTaskRunning: ").append(this.running).append(", isTaskComplete: ").append(this.completed).append(", isFileNotFound: ").append(this.fileNotFound).toString();
    }
}
