/*
 * Holds DocumentData keyframes and builds a DocumentDataKeyframeAnimation from them, using one
 * type for both keyframe and animated value, with other behaviour from BaseAnimatableValue.
 */
package animation.values;

import anim.keyframe.Keyframe;

import java.util.List;

public final class AnimatableTextFrameValue extends BaseAnimatableValue<content.DocumentData, content.DocumentData> {
    public AnimatableTextFrameValue(List<Keyframe<content.DocumentData>> keyframes) {
        super(keyframes);
    }

    @Override
    public final animations.BaseKeyframeAnimation<content.DocumentData, content.DocumentData> createAnimation() {
        return new animations.DocumentDataKeyframeAnimation(this.keyframes);
    }
}
