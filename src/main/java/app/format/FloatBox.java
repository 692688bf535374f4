/*
 * Immutable holder for a single float, set once at construction.
 */
package app.format;

public final class FloatBox {

   public final float f;

   public FloatBox(float f) {

      this.f = f;
   }
}
