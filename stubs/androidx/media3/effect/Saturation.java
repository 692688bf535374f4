/* Stand-in for androidx.media3.effect.Saturation of the app maker's Media3 build, which no registry serves (Media3 1.11.1 has no such class): a colour matrix that scales each pixel's distance from its grey. */
package androidx.media3.effect;

import androidx.media3.common.util.UnstableApi;

/** Scales colour saturation: 1 leaves frames unchanged, 0 turns them grey, above 1 strengthens colours. */
@UnstableApi
public final class Saturation implements RgbMatrix {
  private static final float LUMA_R = 0.2126f;
  private static final float LUMA_G = 0.7152f;
  private static final float LUMA_B = 0.0722f;

  private final float saturation;
  private final float[] matrix;

  public Saturation(float saturation) {
    this.saturation = saturation;
    float s = saturation;
    float r = (1 - s) * LUMA_R;
    float g = (1 - s) * LUMA_G;
    float b = (1 - s) * LUMA_B;
    // Column-major, as android.opengl.Matrix: each output channel mixes the input by luma weights.
    matrix =
        new float[] {
          r + s, r, r, 0f,
          g, g + s, g, 0f,
          b, b, b + s, 0f,
          0f, 0f, 0f, 1f
        };
  }

  @Override
  public float[] getMatrix(long presentationTimeUs, boolean useHdr) {
    return matrix;
  }

  @Override
  public boolean isNoOp(int inputWidth, int inputHeight) {
    return saturation == 1f;
  }
}
