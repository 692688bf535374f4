/*
 * Function0 holding a type and two untyped slots whose meaning depends on that type. Type 0 passes
 * the first user of a list to a callback. Type 1 logs an AI-generate card click and switches the
 * main tab. Any other value formats an HTTP response log line. Cases 0 and 1 return Unit; the last
 * returns the formatted text.
 */
package app.floating.button;

import java.util.List;

import okhttp3.Response;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import logformat.HttpLogFormat;

import app.timeline2.InsUpUser;
import aigc.ui.AiGenerateViewModel;
import app.main.MainTabViewModel;
import app.main.tabs.MainTab;
import app.init2.AppDependencyProvider;
import app.download.EventAgent;

public final class MultiAction implements Function0 {

   public final int type;
   public final Object callback;
   public final Object payload;

   public MultiAction(int type, Object payload, Object callback) {

      this.type = type;
      this.payload = payload;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {

      int type = this.type;
      Object callback = this.callback;
      Object payload = this.payload;
       // 多类型处理
      switch (type) {
         case 0:
            List list = (List) payload;
            Function1 function1 = (Function1) callback;
            // An empty list gives null, so the callback is not called at all.
            InsUpUser insUpUser = (InsUpUser) CollectionsKt.firstOrNull(list);
            if (insUpUser != null) {
               function1.invoke(insUpUser);
            }
            break;
         case 1:
            AiGenerateViewModel aigcViewModel = (AiGenerateViewModel) payload;
            MainTabViewModel tabViewModel = (MainTabViewModel) callback;
            AppDependencyProvider appDependencyProvider = EventAgent.logger;
            EventAgent.logEvent("home_ai_generate_card_click", null);
            aigcViewModel.getClass();
            // The source is set before the tab switch, so it is already in place when AIGenerate
            // is selected.
            aigcViewModel.sourceTab = "home_card";
            tabViewModel.selectTab(MainTab.AIGenerate);
            break;
         default:
            Response response = (Response) payload;
            // Here callback holds a String, which ends the line after the status code.
            return HttpLogFormat.format(
                  response.code(),
                  "[Preview] download HTTP ",
                  ": ",
                  (String) callback);
      }
      return Unit.INSTANCE;
   }
}
