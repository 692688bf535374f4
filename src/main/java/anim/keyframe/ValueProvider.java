/*
 * getValueForFrame copies its seven arguments into the one shared frame object and passes it to
 * getValue, which subclasses can override. Each call overwrites the fields left by the previous
 * call.
 */
package anim.keyframe;

import com.airbnb.lottie.v0_2;

/**
 * 把帧信息写入复用的 ValueArgs 后交给 getValue；默认返回构造时传入的对象。
 */
public class ValueProvider<T> {
  public final v0_2 callback;
  public final ValueArgs<T> frame = new ValueArgs<>();

  public ValueProvider(final v0_2 callback) {
    this.callback = callback;
  }

  public ValueProvider() {
    this.callback = null;
  }

  /**
   * The default ignores its argument and returns callback cast to T, which is null after the
   * no-argument constructor.
   */
  public T getValue(ValueArgs<T> value) {
    return (T) callback;
  }

  public final T getValueForFrame(float startFrame, float endFrame, T startValue, T endValue,
                           float v, float prevFrameRate, float prevOffsetRate) {
    this.frame.startFrame = startFrame;
    this.frame.endFrame = endFrame;
    this.frame.startValue = startValue;
    this.frame.endValue = endValue;
    this.frame.startProgress = v;
    this.frame.endProgress = prevFrameRate;
    this.frame.progress = prevOffsetRate;
    return getValue(this.frame);
  }
}
