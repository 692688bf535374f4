/*
 * Function0 that dispatches on type over one payload. 0 runs a Function0; 1 and 3 return log text
 * for a video path or a LinkInfo; 2 calls a Function1 with true. Any other value handles the
 * welfare dialog's use click: it logs an event, starts the trial, sets the session state and opens
 * the download flow with the given Context.
 */
package app.floating.button;

import android.content.Context;

import com.synerix.android.downloads.db.LinkInfo;

import app.download.EventAgent;
import app.init2.AppDependencyProvider;
import selnevia.instagram.video.downloader.photo.welfare.hvla.HvlaFloatingTrialManager;
import app.main.MainUiState;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.ui.handlers.ChangeListener;
import app.ui.actions.UiRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class MultiLogAction implements Function0 {

   // 类型
   public final int type;
   public final Object $payload;

   // payload
   public MultiLogAction(Object obj, int i) {

      type = i;
      $payload = obj;
   }

   @Override
   public final Object invoke() {

      // 取出
      int i = type;
      Object obj = $payload;
      switch (i) {
         case 0:
            ((Function0) obj).invoke();
            return Unit.INSTANCE;
         case 1:
            return "hasAudioTrack: videoPath: " + (String) obj;
         case 2:
            ((Function1) obj).invoke(Boolean.TRUE);
            return Unit.INSTANCE;
         case 3:

            LinkInfo linkInfo = (LinkInfo) obj;

            return ":: media3.toDownload: linkInfo=(taskId=" + linkInfo.getTaskId() + ", " + "endCause=" + linkInfo.getEndCause() + ")";
         default:
            Context context = (Context) obj;

            // 事件
            AppDependencyProvider appDependencyProvider = EventAgent.logger;
            EventAgent.logEvent("hvla_float_welfare_dialog_use_click", null);

            // 试用
            HvlaFloatingTrialManager.startTrial();

            MutableStateFlow mutableStateFlow = MainUiState.sessionState;
            Boolean bool = Boolean.FALSE;
            mutableStateFlow.getClass();
            // Writes false only while the state still holds null, so an existing true or false is
            // kept.
            mutableStateFlow.compareAndSet(null, bool);
            ChangeListener profile1 = UiRepository.profile;
            // Opening comes last, after the event log, the trial start and the state update.
            UiRepository.INSTANCE.openDownloadFlow(context, "gift_dialog");
            return Unit.INSTANCE;
      }
   }
}
