/*
 * Click listener with two modes. Type 0 fires a DownloadHistoryView's VIP action when one is set;
 * any other type passes a download grid cell's bound task to its AI-enhance listener.
 */
package app.floating.button;

import android.view.View;

import app.download.view.TaskGridViewHolder;
import app.download4.DownloadTask;

import kotlin.jvm.functions.Function0;

public final class XClickListener implements View.OnClickListener {

   public final int type;

   public final Object target;

    /**
     * 构造函数
     *
     * 参数
     * 1 target
     * 2 type
     *
     *
     */
   public XClickListener(Object target, int i) {

      this.type = i;
      this.target = target;
   }

    // 点击事件
   @Override
   public final void onClick(View view) {

       //通过构造函数，取到传进来的值
      int i = this.type;

      Object obj = this.target;

      switch (i) {
         case 0:
            // The field is read at click time, so a handler assigned after this listener was built
            // still fires.
            Function0 function0 = ((DownloadHistoryView) obj).onVipClickAction;
            if (function0 != null) {
               function0.invoke();
               return;
            }
            return;
         default:
            TaskGridViewHolder taskGridViewHolder = (TaskGridViewHolder) obj;
            DownloadTask downloadTask = taskGridViewHolder.task;
            // Cells without a bound task ignore taps instead of calling the listener.
            if (downloadTask == null) {
               return;
            }
            taskGridViewHolder.aiEnhanceClickListener.invoke(downloadTask);
            return;
      }
   }
}
