/*
 * Callback that redraws the captured row for the captured task with updateOnRun false, so the
 * running layout follows the reported status alone. updateInfo ignores the call if the row has
 * since been bound to another task.
 */
package selnevia.instagram.video.downloader.photo.view.view;

import task.DownloadTaskVO;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class RefreshTaskAction extends Lambda implements Function0 {
    public final RecentlyItemView view;
    public final DownloadTaskVO taskVO;

    public RefreshTaskAction(RecentlyItemView recentlyItemView, DownloadTaskVO downloadTaskVO) {
        super(0);
        this.view = recentlyItemView;
        this.taskVO = downloadTaskVO;
    }

    @Override
    public final Object invoke() {
        this.view.updateInfo(this.taskVO, false);
        return Unit.INSTANCE;
    }
}
