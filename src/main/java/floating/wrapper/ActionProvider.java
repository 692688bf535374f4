/*
 * Groups small UI and data lambdas behind one Function0. The kind decides what type the stored
 * target must be: the floating wrapper, the browser activity, a Compose state, the enhance history
 * activity, the VIP view model or the timeline database. A target of the wrong type for its kind
 * fails with ClassCastException only when invoke runs.
 */
package floating.wrapper;

import android.content.Intent;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import app.enhance2.EnhanceViewModelFactory;

import app.download2.BrowserData;

import app.purchase.screens.VipViewModel;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.enhance.enhance.page.MediaEnhanceHistoryActivity;
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase;
import selnevia.instagram.video.downloader.photo.view.activity.BrowserActivity;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

/**
 * Six actions are selected by kind (0, 2 to 5, and any other for the timeline's node DAO). Kinds 3
 * and 5 run only for their effects and return Unit.
 */
public final class ActionProvider implements Function0 {
   /**
    * Selects the branch in invoke. Because each branch casts target, kind also fixes what target
    * must be.
    */
   public final int kind;
   public final Object target;

   public ActionProvider(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public Object invoke() {
      int kind = this.kind;
      Object target = this.target;
      switch (kind) {
         case 0:
            return ((FloatingWrapper)target).createLayoutParams();
         case 2:
            BrowserActivity browser = (BrowserActivity)target;
            // Both flags start false, so a browser without a WebView reports that it can go
            // neither forward nor back.
            boolean canGoForward = false;
            WebView forwardView = browser.getWebView();
            if (forwardView != null) {
               canGoForward = forwardView.canGoForward();
            }

            boolean canGoBack = false;
            // The WebView is fetched again here, and each lookup has its own null check.
            WebView backView = browser.getWebView();
            if (backView != null) {
               canGoBack = backView.canGoBack();
            }

            // Forward comes first and back second. A WebView that can only go back yields
            // BrowserData(false, true).
            return new BrowserData(canGoForward, canGoBack);
         // Writing false to the MutableState makes Compose recompose the readers of that state.
         case 3:
            ((MutableState)target).setValue(Boolean.FALSE);
            return Unit.INSTANCE;
         case 4:
            MediaEnhanceHistoryActivity activity = (MediaEnhanceHistoryActivity)target;
            int initTab = 0;
            Intent intent = activity.getIntent();
            if (intent != null) {
               // A missing extra falls back to tab 0, the same as a null intent.
               initTab = intent.getIntExtra("init_tab", 0);
            }

            return new EnhanceViewModelFactory(initTab);
         case 5:
            MutableStateFlow showingDialog = ((VipViewModel)target).getShowingDialog();
            Boolean shown = Boolean.TRUE;
            // getClass throws NullPointerException if getShowingDialog returned null, before
            // setValue is reached.
            showingDialog.getClass();
            showingDialog.setValue(shown);
            return Unit.INSTANCE;
         default:
            InsTimelineDatabase database = (InsTimelineDatabase)target;
            InsTimelineDatabase.Companion companion = InsTimelineDatabase.Companion;
            return database.nodeDao();
      }
   }
}
