/*
 * Returns, by caseId, a fixed log text for cases 0 and 1, or a compiled Pattern for http or https
 * URLs on facebook.com for case 2. Any other id returns a new MediaXDownloaderCore built from two
 * lazily created values held by TaskHandler.
 */
package home.ads;

import app.download3.TaskHandler;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

import downloader.core.MediaXCacheSupplier;
import downloader.core.MediaXDownloaderCore;

import okhttp3.OkHttpClient;

public final class MultiCaseSupplier implements Function0 {
   public final int caseId;

   public MultiCaseSupplier(int caseId) {
      this.caseId = caseId;
   }

   @Override
   public Object invoke() {
      int caseId = this.caseId;
      switch(caseId) {
      case 0:
         return "on factory...";
      case 1:
         return "CloudStorageTT:: upload: Cancel";
      case 2:
         return Pattern.compile("https?://.*facebook\\.com/.*");
      default:
         // TaskHandler.lazyDatabase supplies the OkHttpClient and TaskHandler.lazyUpdater the
         // MediaXCacheSupplier. A value of another type throws ClassCastException.
         return new MediaXDownloaderCore((OkHttpClient)TaskHandler.lazyDatabase.getValue(), (MediaXCacheSupplier)TaskHandler.lazyUpdater.getValue());
      }
   }
}
