/*
 * Supplies one of three values on demand, chosen by kind. Kind 0 fetches the secret key from the
 * key provider holder on every call. Kind 1 builds a fixed list of event names. Any other kind
 * returns a fixed log prefix.
 */
package app.aigc;

import app.aigc.cache.AwsKeyProviderHolder;

import app.ins.parse.InsAudioParser;



import kotlin.jvm.functions.Function0;

public final class ConstantProvider implements Function0 {
   public final int kind;

   public ConstantProvider(int kind) {
      this.kind = kind;
   }

   public Object invoke() {
      switch (this.kind) {
         case 0:
            return AwsKeyProviderHolder.INSTANCE.getAwsKeyProvider().getAwsSecretKey();
         case 1:
            // A new list of the eight event names is built on every call and is not cached.
            return kotlin.collections.CollectionsKt.listOf(new String[]{"go_view_home", "ins_detect_success", "ins_download_complete", "recommend_post_show", "preview_enter", "batch_download_show", "batch_download_click", "ad_impression_c"});

         default:
            InsAudioParser parser = InsAudioParser.INSTANCE;
            return "getCsrfToken: start ==> ";
      }
   }
}
