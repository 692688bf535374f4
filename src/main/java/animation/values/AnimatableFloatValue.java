/*
 * Holds Float keyframes and builds a FloatKeyframeAnimation from them, returning that concrete
 * animation type rather than the base animation type.
 */
package animation.values;

import anim.keyframe.Keyframe;

import java.util.List;

public final class AnimatableFloatValue extends BaseAnimatableValue<Float, Float> {
    // Not usable: always throws.
    public AnimatableFloatValue() {
        super(null);
        throw null;
    }

    @Override
    public final animations.FloatKeyframeAnimation createAnimation() {
        return new animations.FloatKeyframeAnimation(this.keyframes);
    }

    public AnimatableFloatValue(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }
}
