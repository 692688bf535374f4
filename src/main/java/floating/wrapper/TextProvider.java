/*
 * Three lazy values by kind. Kind 0 formats the button wrapper's destination log line from an
 * ItemType. Kind 1 builds four localized tab titles for the download history screen. Any other
 * kind finishes the theme preview activity and returns Unit.
 */
package floating.wrapper;

import app.floating.model.ItemType;

import app.ui.actions.DownloadHistoryFragment;

import kotlin.Unit;

import instagram.video.downloader.story.saver.ig.R;

import selnevia.instagram.video.downloader.photo.themes.ui.ThemePreviewActivity;
import selnevia.instagram.video.downloader.photo.view.activity.BaseCompatActivity;

import kotlin.jvm.functions.Function0;

public final class TextProvider implements Function0 {
   public final int kind;
   public final Object target;

   public TextProvider(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public Object invoke() {
      Object result;
      switch (this.kind) {
         case 0:
            // The ItemType is written into the text through its toString.
            result = "ButtonWrapper ---> goWhere:" + (ItemType)this.target;
            break;
         case 1:
            DownloadHistoryFragment fragment = (DownloadHistoryFragment)this.target;
            // The titles keep a fixed order: all, video, photo, music. The video string comes from
            // a different R class. Fragment.getString throws IllegalStateException if the fragment
            // is not attached.
            String[] titles = new String[]{fragment.getString(R.string.all), fragment.getString(net.garrimex.R.string.video), fragment.getString(R.string.photo), fragment.getString(R.string.music)};
            result = kotlin.collections.CollectionsKt.listOf(titles);
            break;
         default:
            // The cast is to ThemePreviewActivity, so any other activity throws ClassCastException
            // even though only finish is called.
            BaseCompatActivity activity = (ThemePreviewActivity)this.target;
            activity.finish();
            result = Unit.INSTANCE;
            break;
      }

      return result;
   }
}
