/*
 * Computes one of three values per kind when invoked. Kind 0 picks between two API base addresses
 * using two flags. Kind 1 gets an analytics channel handle and stamps the stored custom user id on
 * it. Any other kind compiles a URL pattern.
 */
package app.aigc;

import analytics.realtime.ChannelHandle;

import app.core.AppConfig;

import app.download.EventAgent;

import app.init2.AppDependencyProvider;

import app.supplier.ValueStore;

import app.unlock.ConfigHolder;

import kotlin.Pair;

import kotlin.jvm.functions.Function0;

import java.util.regex.Pattern;

public final class LazyValueProvider implements Function0 {
   public final int kind;

   public LazyValueProvider(int kind) {
      this.kind = kind;
   }

   public Object invoke() {
      switch (this.kind) {
         case 0:
            // The primary address is chosen only when both flags are false. If either flag is
            // true, the secondary address is returned.
            if (!((Boolean) ConfigHolder.INSTANCE.getConfig()).booleanValue() && !((Boolean) AppConfig.uiVariant.getValue()).booleanValue()) {
               return "https://api.primary.example";
            }

            return "https://api.secondary.example";
         case 1:
            AppDependencyProvider provider = EventAgent.logger;
            ChannelHandle handle;
            // Without a logger provider there is no handle to tag, so null is returned.
            if (provider != null) {
               handle = (ChannelHandle) provider.invoke();
               String userId = ValueStore.get("app_custom_user_id");
               handle.userId = userId;
               // The user property pairs the id with the current time in milliseconds.
               handle.userProperties.put("user_id", new Pair(userId, System.currentTimeMillis()));
            } else {
               handle = null;
            }

            return handle;
         default:
            // A new Pattern is compiled on every call.
            return Pattern.compile("https?://.*pin\\.it/.*");
      }
   }
}
