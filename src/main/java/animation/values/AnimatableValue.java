/*
 * Contract for keyframed values: list keyframes, report static, build an animation.
 */
package animation.values;

import anim.keyframe.Keyframe;

import java.util.List;

public interface AnimatableValue<K, A> {
    animations.BaseKeyframeAnimation<K, A> createAnimation();

    List<Keyframe<K>> getKeyframes();

    boolean isStatic();
}
