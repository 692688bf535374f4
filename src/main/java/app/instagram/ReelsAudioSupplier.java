/*
 * Returns Kotlin's Unit for kind 0, otherwise a regex matching http or https Instagram reels audio
 * URLs.
 */
package app.instagram;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import java.util.regex.Pattern;

// Shared body for several lambdas, selected by kind.
public final class ReelsAudioSupplier implements Function0 {
   public final int kind;

   public ReelsAudioSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            return Unit.INSTANCE;
         default:
            // Any nonzero kind lands here, recompiling the pattern on every call.
            return Pattern.compile("https?://.*instagram\\.com/reels/audio/.*");
      }
   }
}
