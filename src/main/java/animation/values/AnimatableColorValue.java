/*
 * Wraps a list of Integer keyframes and turns them into a ColorKeyframeAnimation, while keyframe
 * access, static checks and toString come from BaseAnimatableValue.
 */
package animation.values;

import anim.keyframe.Keyframe;

import java.util.List;

public final class AnimatableColorValue extends BaseAnimatableValue<Integer, Integer> {
    public AnimatableColorValue(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public final animations.BaseKeyframeAnimation<Integer, Integer> createAnimation() {
        return new animations.ColorKeyframeAnimation(this.keyframes);
    }
}
