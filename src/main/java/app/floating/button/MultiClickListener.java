/*
 * Click listener with two modes. Type 0 fires a DownloadHistoryView's open-app action if one is
 * set; any other type handles a tap on a download grid cell. For a cell, a selected task toggles
 * its checkbox and logs the direction. Otherwise the task is refreshed through DownloadManager and
 * then either opened through the item click listener or handed to handleTaskAction.
 */
package app.floating.button;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.download.view.TaskGridViewHolder;
import app.download4.DownloadTask;
import app.download.EventAgent;
import app.init2.AppDependencyProvider;
import app.download3.DownloadManager;

import bundles.BundleUtil;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.Pair;

public final class MultiClickListener implements View.OnClickListener {

    public final int type;

   public final Object target;

   public MultiClickListener(Object target, int i) {
       this.type = i;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      int i = this.type; // 取出 type 的值
      Object obj = this.target;
      switch (i) {
         case 0:
            Function0 function0 = ((DownloadHistoryView) obj).onOpenAppClickAction;
            if (function0 != null) {
               function0.invoke();
               return;
            }
            return;
         default:
            TaskGridViewHolder taskGridViewHolder = (TaskGridViewHolder) obj;
            DownloadTask downloadTask = taskGridViewHolder.task;
            AppCompatCheckBox appCompatCheckBox = taskGridViewHolder.checkBox;
            // A holder with no bound task ignores taps.
            if (downloadTask == null) {
               return;
            }
            if (downloadTask.isSelected) {
               AppDependencyProvider appDependencyProvider = EventAgent.logger;
               // The label is read before performClick, so tapping a checked box logs toUncheck.
               String str = appCompatCheckBox.isChecked() ? "toUncheck" : "toCheck";
               EventAgent.logEvent("download_delete_checkbox", BundleUtil.bundleOf(new Pair("type", str)));
               appCompatCheckBox.performClick();
               return;
            }
            Lazy lazy = DownloadManager.lazyFlowScope;
            // The boolean from refreshTask picks the path: true passes the task to
            // itemClickListener, false hands it to handleTaskAction with 6.
            if (DownloadManager.refreshTask(downloadTask)) {
               taskGridViewHolder.itemClickListener.invoke(downloadTask);
               return;
            } else {
                //处理 任务操作
               TaskGridViewHolder.handleTaskAction(taskGridViewHolder, downloadTask, 6);
               return;
            }
      }
   }
}
