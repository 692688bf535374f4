/*
 * Holds ShapeData keyframes and builds a ShapeKeyframeAnimation whose output type is Path, so here
 * the keyframe type and the animated value type differ.
 */
package animation.values;

import android.graphics.Path;

import anim.keyframe.Keyframe;

import java.util.List;

public final class AnimatableShapeValue extends BaseAnimatableValue<content.ShapeData, Path> {
    public AnimatableShapeValue(List<Keyframe<content.ShapeData>> keyframes) {
        super(keyframes);
    }

    @Override
    public final animations.BaseKeyframeAnimation<content.ShapeData, Path> createAnimation() {
        return new animations.ShapeKeyframeAnimation(this.keyframes);
    }
}
