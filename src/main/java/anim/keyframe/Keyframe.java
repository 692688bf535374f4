/*
 * Describes one animation segment between a start value and an end value, and turns its frame
 * range into fractions of the composition's frame span. Each fraction is computed once and then
 * cached. The constructors differ in which interpolators and frame bounds they fill in. Without a
 * composition the segment always spans 0 to 1. isHold separates segments that have no interpolator
 * from interpolated ones.
 */
package anim.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

import geometry.Vector;

/**
 * 关键帧：保存开始值/结束值、开始帧/结束帧以及插值器。没有任何插值器时为 hold 帧。
 */
public class Keyframe<T> {
  /** 开始关键帧值 */
  public final T startValue;
  /** 结束关键帧值 */
  public T endValue;
  /** 用来插值两个值 */
  public final Interpolator interpolator;

  /**
   * Per-axis interpolators. Only the last two constructors can set them, and if either one is
   * non-null, isHold returns false.
   */
  public final Interpolator xInterpolator;
  public final Interpolator yInterpolator;
  /*这个关键帧开始的帧*/
  public final float startFrame;
  /**
   * A null endFrame makes getEndProgress return 1 once a composition is present.
   */
  @Nullable public Float endFrame;

  public final LottieComposition composition;

  /**
   * Float.MIN_VALUE marks the cached fraction as not yet computed. A computed result equal to that
   * marker is simply computed again on the next call.
   */
  public float startProgress = Float.MIN_VALUE;

  public final float getStartProgress() {
    if (composition == null) {
      return 0f;
    } else if (startProgress == Float.MIN_VALUE) {
      // Example: startFrame 30 with composition.l 0 and composition.m 60 gives 30 / 60 = 0.5. If m
      // equals l, the float division yields infinity or NaN.
      float startFrame = this.startFrame - composition.l;
      float duration = composition.m - composition.l;
      startProgress = startFrame / duration;
    }
    return startProgress;
  }

  public float endProgress = Float.MIN_VALUE;

  public final float getEndProgress() {
    if (composition == null) {
      return 1f;
    } else if (endProgress == Float.MIN_VALUE) {
      if (endFrame == null) {
        endProgress = 1f;
      } else {
        // The end fraction is the start fraction plus the segment length over the same span. For
        // example, start 30, end 45 and a span of 0 to 60 give 0.5 + 15/60 = 0.75.
        float startProgress = getStartProgress();
        double endValueFloat = (double) (endFrame - startFrame) / (composition.m - composition.l);
        endProgress = (float) (startProgress + endValueFloat);
      }
    }
    return endProgress;
  }

  /**
   * Cached unboxed and point forms of the values. They start at fixed marker numbers and null, and
   * this class only initializes them.
   */
  public float startFloatValue = -3987645.8f;
  public float endFloatValue = -3987645.8f;
  public int startIntValue = 784923401;
  public int endIntValue = 784923401;
  public PointF startPoint = null;
  public PointF endPoint = null;

  public Keyframe(@Nullable Vector startValue, @Nullable Vector endValue) {
    this.composition = null;
    // Unchecked cast: the Vector arguments are stored as T, so a read that assigns them to a type
    // other than Vector throws ClassCastException.
    this.startValue = (T) startValue;
    this.endValue = (T) endValue;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  //开始值和结束值都是这个值
  public Keyframe(T value) {
    this.composition = null;
    this.startValue = value;
    this.endValue = value;
    this.interpolator = null;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = Float.MIN_VALUE;
    this.endFrame = Float.MAX_VALUE;
  }

  public Keyframe(@Nullable LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                  @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = null;
    this.yInterpolator = null;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * Sets endFrame to null, so getEndProgress returns 1 when a composition is given.
   */
  public Keyframe(@Nullable LottieComposition composition, @Nullable Object startValue, @Nullable Object endValue,
                  @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator, float startFrame) {
    this.composition = composition;
    this.startValue = (T) startValue;
    this.endValue = (T) endValue;
    this.interpolator = null;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = null;
  }

  public Keyframe(@Nullable LottieComposition composition, @Nullable T startValue, @Nullable T endValue,
                  @Nullable Interpolator interpolator,
                  @Nullable Interpolator xInterpolator, @Nullable Interpolator yInterpolator,
                  float startFrame, @Nullable Float endFrame) {
    this.composition = composition;
    this.startValue = startValue;
    this.endValue = endValue;
    this.interpolator = interpolator;
    this.xInterpolator = xInterpolator;
    this.yInterpolator = yInterpolator;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  /**
   * 此关键帧没有任何插值器（hold 帧）
   */
  public final boolean isHold() {
    return interpolator == null && xInterpolator == null && yInterpolator == null;
  }

  @Override
  public final String toString() {
    return "Keyframe{" +
            "startValue=" + startValue +
            ", endValue=" + endValue +
            ", startFrame=" + startFrame +
            ", endFrame=" + endFrame +
            ", interpolator=" + interpolator +
            '}';
  }
}
