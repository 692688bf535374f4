package app.instagram;

import core.UnitValue;

import functions.NoArgFunction;

import java.util.regex.Pattern;

// Shared body for several lambdas, selected by kind.
public final class ReelsAudioSupplier implements NoArgFunction {
   public final int kind;

   public ReelsAudioSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (kind) {
         case 0:
            return UnitValue.INSTANCE;
         default:
            // Every kind except 0 compiles a new pattern per call, accepting http or https and any
            // text before instagram.com.
            return Pattern.compile("https?://.*instagram\\.com/reels/audio/.*");
      }
   }
}
