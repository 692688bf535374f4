/*
 * Bundles five animatable values as final fields set once in the constructor: start and end
 * points, start and end sizes, and one color-typed value.
 */
package animation.values;

public final class PairedAnimatableValues {
    public final AnimatableIntegerValue endPoint;
    public final AnimatableFloatValue endSize;
    public final AnimatableColorValue rotationValue;
    public final AnimatableIntegerValue startPoint;
    public final AnimatableFloatValue startSize;

    /**
     * Parameter order is startPoint, endPoint, startSize, endSize, then rotationValue, which is an
     * AnimatableColorValue and so holds Integer keyframes.
     */
    public PairedAnimatableValues(AnimatableIntegerValue animatableIntegerValue, AnimatableIntegerValue animatableIntegerValue2, AnimatableFloatValue animatableFloatValue, AnimatableFloatValue animatableFloatValue2, AnimatableColorValue animatableColorValue) {
        this.startPoint = animatableIntegerValue;
        this.endPoint = animatableIntegerValue2;
        this.startSize = animatableFloatValue;
        this.endSize = animatableFloatValue2;
        this.rotationValue = animatableColorValue;
    }
}
