/*
 * Static color math on packed ARGB ints, read through android.graphics.Color. Conversions between
 * RGB, HSL and CIE XYZ sit beside blending, alpha compositing and contrast checks. contrastRatio
 * builds on calculateLuminance and compositeOver, and minimumAlphaForContrast calls contrastRatio
 * repeatedly with withAlpha. calculateLuminance reuses a per-thread array, so calls on different
 * threads never share scratch space.
 */
package app.util4;

import android.graphics.Color;

import strings.StringFormatter;
import app.layout.WindowInsetsListener;

// Color conversion, blending and contrast helpers
public final class ColorUtils {
    /**
     * Per-thread scratch array of three doubles that holds the XYZ values computed in
     * calculateLuminance; each thread creates its own on first use.
     */
    public static final ThreadLocal<double[]> threadBuffer = new ThreadLocal<>();

    /**
     * Writes hue in degrees (0 to 360) and saturation and lightness (0 to 1) into outHsl, which
     * needs at least three slots. Pure red (255, 0, 0) gives max 1 and min 0, so lightness is 0.5,
     * hue is 0 and saturation is 1.
     */
    public static void rgbToHsl(float[] outHsl, int r, int g, int b) {
        float rf = r / 255.0f;
        float gf = g / 255.0f;
        float bf = b / 255.0f;
        float maxval = Math.max(rf, Math.max(gf, bf));
        float minval = Math.min(rf, Math.min(gf, bf));
        float delta = maxval - minval;
        float l = (maxval + minval) / 2.0f;
        float h = 0.0f;
        float s = 0.0f;
        // Equal max and min means a gray: hue and saturation stay 0, which also avoids dividing by
        // a zero delta.
        if (maxval != minval) {
            if (maxval == rf) {
                h = ((gf - bf) / delta) % 6.0f;
            } else if (maxval == gf) {
                h = ((bf - rf) / delta) + 2.0f;
            } else {
                h = ((rf - gf) / delta) + 4.0f;
            }
            s = delta / (1.0f - Math.abs((2.0f * l) - 1.0f));
        }
        float h6 = (h * 60.0f) % 360.0f;
        // Java's % keeps the sign of its left operand, so a color like (255, 0, 128) gets a
        // negative hue from the red branch, which is shifted up by 360 here.
        if (h6 < 0.0f) {
            h6 += 360.0f;
        }
        outHsl[0] = h6 < 0.0f ? 0.0f : Math.min(h6, 360.0f);
        outHsl[1] = s < 0.0f ? 0.0f : Math.min(s, 1.0f);
        outHsl[2] = l < 0.0f ? 0.0f : Math.min(l, 1.0f);
    }

    /**
     * Inputs use the 0 to 100 XYZ scale, hence the division by 100. The matrix gives linear sRGB,
     * and each channel then gets the sRGB transfer curve: a power of 1/2.4 above 0.0031308 and a
     * linear factor of 12.92 below it.
     */
    public static int xyzToColor(double x, double y, double z) {
        double r = ((3.2406d * x) + (-1.5372d * y) + (-0.4986d * z)) / 100.0d;
        double g = ((-0.9689d * x) + (1.8758d * y) + (0.0415d * z)) / 100.0d;
        double b = ((0.0557d * x) + (-0.204d * y) + (1.057d * z)) / 100.0d;
        double r2 = r > 0.0031308d ? (1.055d * Math.pow(r, 0.4166666666666667d)) - 0.055d : 12.92d * r;
        double g2 = g > 0.0031308d ? (1.055d * Math.pow(g, 0.4166666666666667d)) - 0.055d : 12.92d * g;
        double b2 = b > 0.0031308d ? (1.055d * Math.pow(b, 0.4166666666666667d)) - 0.055d : b * 12.92d;
        int r3 = (int) Math.round(r2 * 255.0d);
        // Colors outside the sRGB gamut produce channels below 0 or above 255, so each channel is
        // clamped.
        if (r3 < 0) {
            r3 = 0;
        } else if (r3 > 255) {
            r3 = 255;
        }
        int g3 = (int) Math.round(g2 * 255.0d);
        if (g3 < 0) {
            g3 = 0;
        } else if (g3 > 255) {
            g3 = 255;
        }
        int b3 = (int) Math.round(b2 * 255.0d);
        return Color.rgb(r3, g3, b3 < 0 ? 0 : b3 > 255 ? 255 : b3);
    }

    /**
     * Interpolates every channel, alpha included: ratio 0 returns c1 and ratio 1 returns c2. The
     * casts truncate, so red channels 0 and 255 at ratio 0.5 give 127.
     */
    public static int blendColors(float ratio, int c1, int c2) {
        return Color.argb((int) ((Color.alpha(c2) * ratio) + (Color.alpha(c1) * (1.0f - ratio))), (int) ((Color.red(c2) * ratio) + (Color.red(c1) * (1.0f - ratio))), (int) ((Color.green(c2) * ratio) + (Color.green(c1) * (1.0f - ratio))), (int) ((Color.blue(c2) * ratio) + (Color.blue(c1) * (1.0f - ratio))));
    }

    /**
     * The result runs from 1 for equal luminance up to 21 for white on black, (1 + 0.05) / (0 +
     * 0.05), and swapping the two colors gives the same value.
     */
    public static double contrastRatio(int foreground, int background) {
        if (Color.alpha(background) != 255) {
            throw new IllegalArgumentException(StringFormatter.appendHex(background, new StringBuilder("background can not be translucent: #")));
        }
        // A translucent foreground is first composited over the opaque background, so its
        // luminance matches what is actually shown.
        if (Color.alpha(foreground) < 255) {
            foreground = compositeOver(foreground, background);
        }
        double lighter = calculateLuminance(background) + 0.05d;
        double darker = calculateLuminance(foreground) + 0.05d;
        return Math.max(lighter, darker) / Math.min(lighter, darker);
    }

    /**
     * Converts the color to XYZ in the thread-local buffer and returns Y scaled to the range 0 to
     * 1; alpha is ignored.
     */
    public static double calculateLuminance(int color) {
        double r;
        double g;
        double b;
        ThreadLocal<double[]> threadLocal = threadBuffer;
        double[] result = threadLocal.get();
        if (result == null) {
            result = new double[3];
            threadLocal.set(result);
        }
        int R = Color.red(color);
        int G = Color.green(color);
        int B = Color.blue(color);
        if (result.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        double dr = R / 255.0d;
        // Each channel is linearized: values below 0.04045 use the linear segment and values above
        // it use the power-2.4 curve.
        if (dr < 0.04045d) {
            r = dr / 12.92d;
        } else {
            r = Math.pow((dr + 0.055d) / 1.055d, 2.4d);
        }
        double dg = G / 255.0d;
        if (dg < 0.04045d) {
            g = dg / 12.92d;
        } else {
            g = Math.pow((dg + 0.055d) / 1.055d, 2.4d);
        }
        double db = B / 255.0d;
        if (db < 0.04045d) {
            b = db / 12.92d;
        } else {
            b = Math.pow((db + 0.055d) / 1.055d, 2.4d);
        }
        // Only result[1], the Y row, feeds the return value; the other two rows just fill the
        // buffer.
        result[0] = (((0.3576d * g) + (0.4124d * r)) + (0.1805d * b)) * 100.0d;
        result[1] = (((0.7152d * g) + (0.2126d * r)) + (0.0722d * b)) * 100.0d;
        result[2] = (((g * 0.1192d) + (r * 0.0193d)) + (b * 0.9505d)) * 100.0d;
        return result[1] / 100.0d;
    }

    /**
     * Returns -1 when even the fully opaque foreground misses the ratio. Otherwise it returns the
     * smallest alpha found that still meets the ratio.
     */
    public static int minimumAlphaForContrast(float minContrastRatio, int foreground, int background) {
        if (Color.alpha(background) != 255) {
            throw new IllegalArgumentException(StringFormatter.appendHex(background, new StringBuilder("background can not be translucent: #")));
        }
        int foregroundWithFullAlpha = withAlpha(foreground, 255);
        if (contrastRatio(foregroundWithFullAlpha, background) < minContrastRatio) {
            return -1;
        }
        int minAlpha = 0;
        int maxAlpha = 255;
        int numIterations = 0;
        // Binary search for the lowest alpha that still meets the ratio
        while (true) {
            // maxAlpha always holds an alpha known to meet the ratio, and minAlpha holds one that
            // fails it or the start value 0. The gap roughly halves on each pass, so 255 shrinks
            // to 1 in about eight passes, before the iteration cap is reached.
            if (numIterations > 10 || maxAlpha - minAlpha <= 1) {
                break;
            }
            int testAlpha = (minAlpha + maxAlpha) / 2;
            if (contrastRatio(withAlpha(foreground, testAlpha), background) < minContrastRatio) {
                minAlpha = testAlpha;
            } else {
                maxAlpha = testAlpha;
            }
            numIterations++;
        }
        return maxAlpha;
    }

    /**
     * The resulting alpha is 255 minus the product of the two transparencies divided by 255, so an
     * opaque background always yields 255. For example, fg alpha 128 over bg alpha 0 gives 255 -
     * 255*127/255 = 128.
     */
    public static int compositeOver(int fg, int bg) {
        int bgAlpha = Color.alpha(bg);
        int fgAlpha = Color.alpha(fg);
        int a = 255 - (((255 - bgAlpha) * (255 - fgAlpha)) / 255);
        return Color.argb(a, compositeChannel(Color.red(fg), fgAlpha, Color.red(bg), bgAlpha, a), compositeChannel(Color.green(fg), fgAlpha, Color.green(bg), bgAlpha, a), compositeChannel(Color.blue(fg), fgAlpha, Color.blue(bg), bgAlpha, a));
    }

    public static int compositeChannel(int fg, int fgAlpha, int bg, int bgAlpha, int a) {
        // A fully transparent result returns 0 instead of dividing by zero.
        if (a == 0) {
            return 0;
        }
        int newChannel = WindowInsetsListener.computeIndex(255, fgAlpha, bg * bgAlpha, fg * 255 * fgAlpha) / (255 * a);
        return newChannel;
    }

    /**
     * Keeps the low 24 RGB bits and puts alpha in the top byte; for example, black with alpha 128
     * becomes 0x80000000.
     */
    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (16777215 & color) | (alpha << 24);
    }

}
