/*
 * Draw callback that derives a packed position and a packed size from radius through scope.J1 and
 * from the high half of scope.k(). It then passes them, with color and rPx, to z1.e_2.z1.
 */
package app.compose;

public final class ArcDrawScope implements kotlin.jvm.functions.Function1 {
    public final float radius;
    public final long color;

    public ArcDrawScope(float radius, long color) {
        this.radius = radius;
        this.color = color;
    }

    @Override
    public final Object invoke(Object o) {
        z1.e_2 scope = (z1.e_2) o;
        float radius = this.radius;
        float rPx = scope.J1(radius);
        // J1 is called on the same radius three times, so rPx, halfSource and the value behind
        // centerY all start from one number.
        float halfSource = scope.J1(radius);
        float two = 2;
        // Offsets are packed as two float bit patterns (x in the high half, y in the low half).
        long position = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(halfSource / two) & 0xFFFFFFFFL;
        // Reads the float stored in the high 32 bits of k() and uses it as the x extent of the
        // size below.
        float totalWidth = Float.intBitsToFloat((int) (scope.k() >> 32));
        float centerY = scope.J1(radius) / two;
        long widthBits = Float.floatToRawIntBits(totalWidth);
        // The size packs totalWidth in the high half and centerY in the low half. With totalWidth
        // 300 and J1(radius) 20, the pair is (300, 10).
        long size = Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL | widthBits << 32;
        z1.e_2.z1(
                scope,
                this.color,
                position,
                size,
                rPx,
                0,
                496
        );
        return kotlin.Unit.INSTANCE;
    }
}
