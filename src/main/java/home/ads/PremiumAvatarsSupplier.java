/*
 * Returns a new list of the ten premium-user avatar drawable ids on each call. Avatar 1 comes
 * first, so index 0 holds avatar 1 and index 9 holds avatar 10.
 */
package home.ads;

import instagram.video.downloader.story.saver.ig.R;

import kotlin.jvm.functions.Function0;

public final class PremiumAvatarsSupplier implements Function0 {
   /**
    * Nothing is cached, so repeated calls build separate lists with the same contents.
    */
   @Override
   public Object invoke() {
      // The array order is the order handed to kotlin.collections.CollectionsKt.listOf.
      return kotlin.collections.CollectionsKt.listOf(new Integer[]{
         R.drawable.ic_premium_users_avatar_1,
         R.drawable.ic_premium_users_avatar_2,
         R.drawable.ic_premium_users_avatar_3,
         R.drawable.ic_premium_users_avatar_4,
         R.drawable.ic_premium_users_avatar_5,
         R.drawable.ic_premium_users_avatar_6,
         R.drawable.ic_premium_users_avatar_7,
         R.drawable.ic_premium_users_avatar_8,
         R.drawable.ic_premium_users_avatar_9,
         R.drawable.ic_premium_users_avatar_10
      });
   }
}
