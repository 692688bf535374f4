/*
 * Animates a point from two separate float values, one per axis, and combines their two animations
 * in a SplitDimensionPathKeyframeAnimation.
 */
package animation.values;

import android.graphics.PointF;

import anim.keyframe.Keyframe;

import java.util.List;

public final class AnimatableSplitPathValue implements AnimatableValue<PointF, PointF> {
    public final AnimatableFloatValue xValue;
    public final AnimatableFloatValue yValue;

    public AnimatableSplitPathValue(AnimatableFloatValue xValue, AnimatableFloatValue yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override
    public final animations.BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // Each call builds two new float animations, so animations from repeated calls share no
        // state.
        return new animations.SplitDimensionPathKeyframeAnimation(this.xValue.createAnimation(), this.yValue.createAnimation());
    }

    @Override
    public final List<Keyframe<PointF>> getKeyframes() {
        // No combined point keyframe list exists, so per-axis keyframes are reached through xValue
        // and yValue.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final boolean isStatic() {
        return this.xValue.isStatic() && this.yValue.isStatic();
    }
}
