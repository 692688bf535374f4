/* Stand-in for androidx.media3.effect.ColorTemperature of the app maker's Media3 build, which no registry serves (Media3 1.11.1 has no such class): a colour matrix that warms or cools frames. */
package androidx.media3.effect;

import androidx.media3.common.util.UnstableApi;

/**
 * Shifts the white balance: a positive temperature warms frames (more red, less blue), a negative
 * one cools them, 0 leaves them unchanged.
 */
@UnstableApi
public final class ColorTemperature implements RgbMatrix {
  private final float temperature;
  private final float[] matrix;

  public ColorTemperature(float temperature) {
    this.temperature = temperature;
    matrix =
        new float[] {
          1f + temperature, 0f, 0f, 0f,
          0f, 1f, 0f, 0f,
          0f, 0f, 1f - temperature, 0f,
          0f, 0f, 0f, 1f
        };
  }

  @Override
  public float[] getMatrix(long presentationTimeUs, boolean useHdr) {
    return matrix;
  }

  @Override
  public boolean isNoOp(int inputWidth, int inputHeight) {
    return temperature == 0f;
  }
}
