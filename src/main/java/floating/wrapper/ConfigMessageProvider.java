/*
 * One Function0 for five lazy values, with each kind fixing the target's type. The values are the
 * floating wrapper's new view, the result of Ce.f, a browser progress log line, the timeline DAO
 * and a fold-state log line for a MultiInfoLayout.
 */
package floating.wrapper;

import com.inmobi.media.Ce;

import kotlin.Unit;

import selnevia.instagram.video.downloader.photo.zenroto.infolayout.MultiInfoLayout;
import selnevia.instagram.video.downloader.photo.timeline.data.database.InsTimelineDatabase;

import kotlin.jvm.functions.Function0;

public final class ConfigMessageProvider implements Function0 {
   public final int kind;
   public final Object target;

   public ConfigMessageProvider(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public Object invoke() {
      Object result;
      switch (this.kind) {
         case 0:
            result = ((FloatingWrapper)this.target).createView();
            break;
         case 1:
            result = Ce.f((Ce)this.target);
            break;
         // The low half of a is dropped. For an a of 0x0000_0320_0000_0258, the printed size is
         // 800.
         case 2:
            // upper 32 bits of the packed size value
            result = " browser progress final size: " + (int)(((m3.p_2)this.target).a >> 32);
            break;
         case 3:
            InsTimelineDatabase database = (InsTimelineDatabase)this.target;
            InsTimelineDatabase.Companion companion = InsTimelineDatabase.Companion;
            // The DAO is taken from the given database instance on every call.
            result = database.timelineDao();
            break;
         default:
            MultiInfoLayout layout = (MultiInfoLayout)this.target;
            int stable = MultiInfoLayout.stable;
            // hashCode tells layout instances apart in the log when several of them log their fold
            // state.
            result = "updateFold: " + layout.hashCode() + ", isFold: " + layout.isFold + ", isShowVideoInfo: " + layout.isShowVideoInfo;
            break;
      }

      return result;
   }
}
