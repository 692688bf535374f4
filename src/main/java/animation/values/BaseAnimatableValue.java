/*
 * Keeps the keyframe list given to the constructor without copying it, and supplies the shared
 * getKeyframes, isStatic and toString for the single-list animatable values.
 */
package animation.values;

import java.util.Arrays;
import java.util.List;

import anim.keyframe.Keyframe;

public abstract class BaseAnimatableValue<V, O> implements AnimatableValue<V, O> {
    public final List<Keyframe<V>> keyframes;

    public BaseAnimatableValue(List<Keyframe<V>> list) {
        this.keyframes = list;
    }

    @Override
    public final List<Keyframe<V>> getKeyframes() {
        return this.keyframes;
    }

    @Override
    public final boolean isStatic() {
        List<Keyframe<V>> list = this.keyframes;
        // An empty list or a single held keyframe counts as static, but two or more keyframes
        // never do.
        return list.isEmpty() || (list.size() == 1 && list.get(0).isHold());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        List<Keyframe<V>> list = this.keyframes;
        // With no keyframes the result is an empty string, not values=[].
        if (!list.isEmpty()) {
            sb.append("values=");
            sb.append(Arrays.toString(list.toArray()));
        }
        return sb.toString();
    }
}
