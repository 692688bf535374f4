/*
 * Value type for the four edges of an inset, with conversion to and from android.graphics.Insets.
 * The factory method of returns the shared EMPTY for all zeros and a new object for anything else,
 * so values must be compared with equals, not by identity. union takes the larger value on each
 * edge, and toPlatform goes back to platform insets through the nested factory.
 */
package app.util4;

import android.graphics.Insets;

import androidx.appcompat.widget.e0_2;

// Immutable left/top/right/bottom insets; all-zero values share EMPTY
public final class EdgeInsets {

    public static final EdgeInsets EMPTY = new EdgeInsets(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static EdgeInsets of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) return EMPTY;
        return new EdgeInsets(left, top, right, bottom);
    }

    /**
     * Per-edge maximum: (1, 5, 0, 2) with (3, 0, 0, 2) gives (3, 5, 0, 2); a result of all zeros
     * comes back as EMPTY.
     */
    public static EdgeInsets union(EdgeInsets a, EdgeInsets b) {
        return of(Math.max(a.left, b.left), Math.max(a.top, b.top),
                Math.max(a.right, b.right), Math.max(a.bottom, b.bottom));
    }

    public static EdgeInsets fromPlatform(Insets p) {
        return of(p.left, e0_2.a(p), p.right, p.bottom);
    }

    public Insets toPlatform() {
        return PlatformInsetsFactory.of(left, top, right, bottom);
    }

    public static final class PlatformInsetsFactory {
        public static Insets of(int l, int t, int r, int b) {
            return Insets.of(l, t, r, b);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact class, so only EdgeInsets instances can be equal.
        if (o == null || EdgeInsets.class != o.getClass()) return false;
        EdgeInsets other = (EdgeInsets) o;
        return bottom == other.bottom && left == other.left && right == other.right && top == other.top;
    }

    @Override
    public int hashCode() {
        // Folds the edges with a multiplier of 31, so (1, 2, 3, 4) hashes to 31810, and equal
        // insets always hash alike.
        int r = left;
        r = 31 * r + top;
        r = 31 * r + right;
        r = 31 * r + bottom;
        return r;
    }

    @Override
    public String toString() {
        return new StringBuilder("Insets{")
                .append("left=").append(left)
                .append(", top=").append(top)
                .append(", right=").append(right)
                .append(", bottom=").append(bottom)
                .append('}').toString();
    }
}
