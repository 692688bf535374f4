/*
 * Holds three color-typed animatable values and a ContentTransform as final fields set by the
 * constructor.
 */
package animation.values;

import content.ContentTransform;

public final class TransformKeyframeAnimators {
    public final AnimatableColorValue position;
    public final AnimatableColorValue rotation;
    public final AnimatableColorValue scale;
    public final ContentTransform opacity;

    /**
     * The second argument is stored as scale and the third as rotation, the reverse of the field
     * declaration order.
     */
    public TransformKeyframeAnimators(AnimatableColorValue animatableColorValue, AnimatableColorValue animatableColorValue2, AnimatableColorValue animatableColorValue3, ContentTransform contentTransform) {
        this.position = animatableColorValue;
        this.scale = animatableColorValue2;
        this.rotation = animatableColorValue3;
        this.opacity = contentTransform;
    }
}
