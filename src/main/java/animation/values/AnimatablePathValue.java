/*
 * Holds point keyframes in a raw ArrayList and picks the animation kind from the first keyframe: a
 * held first keyframe gives a point animation, any other gives a path animation.
 */
package animation.values;

import android.graphics.PointF;

import anim.keyframe.Keyframe;

import java.util.ArrayList;
import java.util.List;

public final class AnimatablePathValue implements AnimatableValue<PointF, PointF> {
    public final ArrayList keyframes;

    public AnimatablePathValue(ArrayList keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public final animations.BaseKeyframeAnimation<PointF, PointF> createAnimation() {
        // Needs at least one keyframe, since an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        if (((Keyframe) this.keyframes.get(0)).isHold()) {
            return new animations.PointKeyframeAnimation(this.keyframes);
        }
        return new animations.PathKeyframeAnimation(this.keyframes);
    }

    @Override
    public final List<Keyframe<PointF>> getKeyframes() {
        return this.keyframes;
    }

    @Override
    public final boolean isStatic() {
        List<Keyframe<PointF>> list = this.keyframes;
        // Unlike BaseAnimatableValue, an empty list counts as not static here.
        return list.size() == 1 && list.get(0).isHold();
    }
}
