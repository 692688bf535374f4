/*
 * Holds Integer keyframes and builds an IntegerKeyframeAnimation from them, with the same type
 * parameters as AnimatableColorValue but a different animation.
 */
package animation.values;

import anim.keyframe.Keyframe;

import java.util.List;

public final class AnimatableIntegerValue extends BaseAnimatableValue<Integer, Integer> {
    public AnimatableIntegerValue(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public final animations.BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new animations.IntegerKeyframeAnimation(this.keyframes);
    }
}
