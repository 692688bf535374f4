/*
 * Holds TextProperties keyframes and builds a TextPropertiesKeyframeAnimation, declared with the
 * raw BaseKeyframeAnimation return type rather than a parameterized one.
 */
package animation.values;

import anim.keyframe.Keyframe;

import java.util.List;

public final class AnimatableTextPropertiesValue extends BaseAnimatableValue<text.TextProperties, text.TextProperties> {
    public AnimatableTextPropertiesValue(List<Keyframe<text.TextProperties>> keyframes) {
        super(keyframes);
    }

    @Override
    public final animations.BaseKeyframeAnimation createAnimation() {
        return new animations.TextPropertiesKeyframeAnimation(this.keyframes);
    }
}
