/*
 * Holds PointF keyframes and always builds a PointKeyframeAnimation, without the hold check
 * AnimatablePathValue uses to choose between point and path animations.
 */
package animation.values;

import android.graphics.PointF;

import anim.keyframe.Keyframe;

import java.util.List;

public final class AnimatablePointValue extends BaseAnimatableValue<PointF, PointF> {
    public AnimatablePointValue(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public final animations.BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        return new animations.PointKeyframeAnimation(this.keyframes);
    }
}
