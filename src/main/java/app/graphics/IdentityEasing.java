/*
 * Returns its float argument unchanged from a, so an input of 0.25f yields 0.25f.
 */
package app.graphics;

public final class IdentityEasing implements z.c0_2 {
    @Override
    public float a(float f) {
        return f;
    }
}
