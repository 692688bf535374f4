/* Stand-in for androidx.media3.effect.Sharpen of the app maker's Media3 build, which no registry serves (Media3 1.11.1 has no such class): an unsharp mask drawn by a small GL program. */
package androidx.media3.effect;

import android.content.Context;
import android.opengl.GLES20;
import androidx.media3.common.VideoFrameProcessingException;
import androidx.media3.common.util.GlProgram;
import androidx.media3.common.util.GlUtil;
import androidx.media3.common.util.Size;
import androidx.media3.common.util.UnstableApi;

/**
 * Sharpens frames: each pixel moves away from the mean of its four neighbours by {@code amount}
 * (0 leaves frames unchanged).
 */
@UnstableApi
public final class Sharpen implements GlEffect {
  private final float amount;

  public Sharpen(float amount) {
    this.amount = amount;
  }

  @Override
  public BaseGlShaderProgram toGlShaderProgram(Context context, boolean useHdr)
      throws VideoFrameProcessingException {
    return new SharpenShaderProgram(amount, useHdr);
  }

  @Override
  public boolean isNoOp(int inputWidth, int inputHeight) {
    return amount == 0f;
  }

  private static final class SharpenShaderProgram extends BaseGlShaderProgram {
    private static final String VERTEX_SHADER =
        "attribute vec4 aFramePosition;\n"
            + "varying vec2 vTexSamplingCoord;\n"
            + "void main() {\n"
            + "  gl_Position = aFramePosition;\n"
            + "  vTexSamplingCoord = vec2(aFramePosition.x * 0.5 + 0.5, aFramePosition.y * 0.5 + 0.5);\n"
            + "}\n";
    private static final String FRAGMENT_SHADER =
        "precision mediump float;\n"
            + "uniform sampler2D uTexSampler;\n"
            + "uniform vec2 uTexelSize;\n"
            + "uniform float uAmount;\n"
            + "varying vec2 vTexSamplingCoord;\n"
            + "void main() {\n"
            + "  vec4 center = texture2D(uTexSampler, vTexSamplingCoord);\n"
            + "  vec3 neighbours = texture2D(uTexSampler, vTexSamplingCoord + vec2(uTexelSize.x, 0.0)).rgb\n"
            + "      + texture2D(uTexSampler, vTexSamplingCoord - vec2(uTexelSize.x, 0.0)).rgb\n"
            + "      + texture2D(uTexSampler, vTexSamplingCoord + vec2(0.0, uTexelSize.y)).rgb\n"
            + "      + texture2D(uTexSampler, vTexSamplingCoord - vec2(0.0, uTexelSize.y)).rgb;\n"
            + "  vec3 sharpened = center.rgb + uAmount * (center.rgb - neighbours * 0.25);\n"
            + "  gl_FragColor = vec4(clamp(sharpened, 0.0, 1.0), center.a);\n"
            + "}\n";

    private final float amount;
    private final GlProgram glProgram;

    SharpenShaderProgram(float amount, boolean useHdr) throws VideoFrameProcessingException {
      super(/* useHighPrecisionColorComponents= */ useHdr, /* texturePoolCapacity= */ 1);
      this.amount = amount;
      try {
        glProgram = new GlProgram(VERTEX_SHADER, FRAGMENT_SHADER);
      } catch (GlUtil.GlException e) {
        throw new VideoFrameProcessingException(e);
      }
      glProgram.setBufferAttribute(
          "aFramePosition",
          GlUtil.getNormalizedCoordinateBounds(),
          GlUtil.HOMOGENEOUS_COORDINATE_VECTOR_SIZE);
    }

    @Override
    public Size configure(int inputWidth, int inputHeight) {
      glProgram.setFloatsUniform("uTexelSize", new float[] {1f / inputWidth, 1f / inputHeight});
      return new Size(inputWidth, inputHeight);
    }

    @Override
    public void drawFrame(int inputTexId, long presentationTimeUs)
        throws VideoFrameProcessingException {
      try {
        glProgram.use();
        glProgram.setSamplerTexIdUniform("uTexSampler", inputTexId, /* texUnitIndex= */ 0);
        glProgram.setFloatUniform("uAmount", amount);
        glProgram.bindAttributesAndUniforms();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, /* first= */ 0, /* count= */ 4);
      } catch (GlUtil.GlException e) {
        throw new VideoFrameProcessingException(e);
      }
    }

    @Override
    public void release() throws VideoFrameProcessingException {
      super.release();
      try {
        glProgram.delete();
      } catch (GlUtil.GlException e) {
        throw new VideoFrameProcessingException(e);
      }
    }
  }
}
