/*
 * Restarts a row's download when invoked. If the network state reports unavailable, it only shows
 * the download_failed toast. Otherwise it makes sure the task's links are loaded, switches the row
 * to its running layout, logs the restart and starts the download with a request built from the
 * same task.
 */
package selnevia.instagram.video.downloader.photo.view.view;

import app.download.EventAgent;

import kotlin.Unit;

import downloader.DownloadLauncher;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import network.NetworkState;

import request.TaskRequests;

import task.DownloadTaskVO;

import toast.ToastUtils;

import android.content.Context;
import android.view.View;

import com.synerix.android.downloads.db.LinkInfo;
import com.synerix.android.downloads.db.MediaInfoDatabase2;

import selnevia.instagram.video.downloader.photo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class RetryDownloadAction extends Lambda implements Function0 {
    public final RecentlyItemView view;
    public final View root;

    public RetryDownloadAction(RecentlyItemView recentlyItemView, View view) {
        super(0);
        this.view = recentlyItemView;
        this.root = view;
    }

    @Override
    public final Object invoke() {
        RecentlyItemView view = this.view;
        DownloadTaskVO downloadTaskVO = view.getTaskVO();
        if (downloadTaskVO == null) {
            return Unit.INSTANCE;
        }
        // Only an explicit FALSE blocks the retry; a null value goes on to start the download.
        if (Objects.equals(NetworkState.get().available.getValue(), Boolean.FALSE)) {
            ToastUtils.show(this.root.getContext(), R.string.download_failed, false, 12);
        } else {
            final List<LinkInfo> list = downloadTaskVO.linkInfos;
            if (list == null || list.isEmpty()) {
                // links were not loaded yet: read them from the database
                downloadTaskVO.linkInfos = new ArrayList<>();
                List<LinkInfo> list2 = downloadTaskVO.linkInfos;
                final MediaInfoDatabase2.Companion companion = MediaInfoDatabase2.Companion;
                Context context = this.root.getContext();
                list2.addAll(companion.getInstance(context).linkInfoDao().findByMediaKey(downloadTaskVO.info.mediaKey));
            }
            // Called with updateOnRun true, so the progress block and mask show and the retry,
            // more, play and share icons hide before the status turns running.
            view.updateInfo(downloadTaskVO, true);
            EventAgent.logEvent("ins_download_restart", null);
            DownloadLauncher.start(downloadTaskVO, TaskRequests.create(downloadTaskVO), false);
        }
        return Unit.INSTANCE;
    }
}
