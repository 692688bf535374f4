/*
 * Builds the adapter's setData log line, reading insType and showAd when invoked rather than when
 * constructed. For example, insType x, three tasks and showAd true give "DownloadListAdapterTT::
 * setData: insType: x, taskList.size: 3, isShowAdvert: true".
 */
package app.download.view;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class SetDataLogMessage implements Function0 {

    public final DownloadListAdapter state;
    public final ArrayList taskList;

    public SetDataLogMessage(DownloadListAdapter state, ArrayList taskList) {
        this.state = state;
        this.taskList = taskList;
    }

    @Override
    public final Object invoke() {
        DownloadListAdapter adapter = this.state;
        String insType = adapter.insType;
        int size = this.taskList.size();
        boolean showAd = adapter.showAd;
        StringBuilder sb = new StringBuilder("DownloadListAdapterTT:: setData: insType: ");
        sb.append(insType);
        sb.append(", taskList.size: ");
        sb.append(size);
        sb.append(", isShowAdvert: ");
        sb.append(showAd);
        return sb.toString();
    }
}
