/*
 * Holds ScaleXY keyframes and builds a ScaleKeyframeAnimation from them, while getKeyframes,
 * isStatic and toString come unchanged from BaseAnimatableValue.
 */
package animation.values;

import anim.keyframe.Keyframe;
import anim.keyframe.ScaleXY;

import java.util.List;

public final class AnimatableScaleValue extends BaseAnimatableValue<ScaleXY, ScaleXY> {
    public AnimatableScaleValue(List<Keyframe<ScaleXY>> keyframes) {
        super(keyframes);
    }

    @Override
    public final animations.BaseKeyframeAnimation<ScaleXY, ScaleXY> createAnimation() {
        return new animations.ScaleKeyframeAnimation(this.keyframes);
    }
}
